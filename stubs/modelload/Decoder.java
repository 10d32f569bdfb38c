// Stand-in for Glide's ModelLoaderFactory.
package modelload;

public interface Decoder {
    ResourceDecoder build(DecodeRequest request);
}
