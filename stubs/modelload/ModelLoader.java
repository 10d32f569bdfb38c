// Stand-in for Glide's ModelLoader (marker).
package modelload;

public interface ModelLoader {
}
