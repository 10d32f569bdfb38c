// Stand-in for Glide's ResourceTranscoder role (only CompatHolder implements it).
package app.loader;

public interface Transcoder {
}
