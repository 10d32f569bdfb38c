// Stand-in for Glide's DiskCacheStrategy under its shrunk name (no disk cache here).
package d3;

public class o_2 {
}
