// Stand-in for Glide's Util hash helpers.
package util;

public final class HashUtil {
    public static int combine(int seed, Object key) {
        return 31 * (key == null ? 0 : key.hashCode()) + seed;
    }
}
