// Stand-in for Glide's ByteArrayLoader: keeps its converter.
package modelload;

public class StreamLoader implements ModelLoader {
    public final Object converter;

    public StreamLoader(Object converter) {
        this.converter = converter;
    }
}
