// Stand-in for Glide's ModelLoaderFactory.
package modelload;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory request);
}
