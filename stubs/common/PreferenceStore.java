// Stand-in for Kotlin's null check (Intrinsics.checkNotNull) as the side-sheet code names it.
package common;

public final class PreferenceStore {
    public static void check(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
