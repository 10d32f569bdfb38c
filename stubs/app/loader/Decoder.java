// Stand-in for Glide's ResourceDecoder role (only CompatHolder implements it).
package app.loader;

public interface Decoder {
}
