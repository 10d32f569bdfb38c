// Stand-in for Kotlin's string-concatenation helper.
package strings;

public final class StringJoin {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
