// Stand-in for Glide's DiskCacheStrategy constants under their shrunk name.
package d3;

public final class p_2 {
    public static final o_2 a = new o_2();
}
