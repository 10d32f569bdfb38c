// Stand-in for Glide's DataRewinder role (only CompatHolder implements it).
package app.loader;

public interface DataRewinder {
}
