// Stand-in for a Glide image transformation (blur) under its shrunk name; not applied here.
package a7;

public final class a_2 {
}
