// Stands in for Kotlin's kotlin.text.StringsKt.startsWith.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return string.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
