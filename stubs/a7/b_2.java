// Stand-in for a Glide image transformation under its shrunk name; not applied here.
package a7;

public final class b_2 {
}
