// Stand-in for Glide's ByteArrayLoader.Converter.
package modelload;

public interface ByteArrayConverter {
    Object convert(byte[] bytes);
}
