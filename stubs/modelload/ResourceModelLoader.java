// Stand-in for Glide's ResourceLoader: keeps what it loads through.
package modelload;

public class ResourceModelLoader implements ResourceDecoder {
    public final Object source;
    public final Object next;

    public ResourceModelLoader(android.content.res.Resources resources, Object uriLoader) {
        this.source = resources;
        this.next = uriLoader;
    }
}
