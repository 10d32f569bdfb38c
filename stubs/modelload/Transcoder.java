// Stand-in for Glide's ByteArrayLoader.Converter.
package modelload;

public interface Transcoder {
    Object convert(byte[] bytes);
}
