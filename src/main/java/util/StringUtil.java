package util;

/** String helpers. */
public final class StringUtil {
    /** prefix + s + suffix, e.g. a quoted SSID for WifiConfiguration. */
    public static String wrapQuoted(String prefix, String s, String suffix) {
        return prefix + s + suffix;
    }
}
