// Stand-in for an AndroidX emoji2 helper (before API 28) under its shrunk name; only CompatHolder() makes one.
package androidx.emoji2.text;

public class c_2 {
}
