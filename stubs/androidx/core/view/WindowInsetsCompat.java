// Stand-in for AndroidX WindowInsetsCompat (marker).
package androidx.core.view;

public class WindowInsetsCompat {
}
