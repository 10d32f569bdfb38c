// Stand-in for Glide's ResourceEncoder role (only CompatHolder implements it).
package app.encoding;

public interface ResourceEncoder {
}
