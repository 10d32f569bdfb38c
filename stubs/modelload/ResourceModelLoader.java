// Stand-in for Glide's ResourceLoader: keeps what it loads through.
package modelload;

public class ResourceModelLoader implements ModelLoader {
    public final Object source;
    public final Object next;

    public ResourceModelLoader(android.content.res.Resources resources, Object uriLoader) {
        this.source = resources;
        this.next = uriLoader;
    }
}
