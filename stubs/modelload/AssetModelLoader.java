// Stand-in for Glide's AssetUriLoader: keeps what it loads through.
package modelload;

public class AssetModelLoader implements ModelLoader {
    public final Object source;
    public final Object next;

    public AssetModelLoader(android.content.res.AssetManager assets, Object factory) {
        this.source = assets;
        this.next = factory;
    }
}
