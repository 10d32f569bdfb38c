// Stand-in for Glide's Target (where an image goes).
package imagetargets;

public interface ImageTarget {
}
