// Stand-in for kotlin.jvm.internal.Intrinsics under the name the code uses.
package intrinsics;

import java.util.Objects;

public final class Preconditions {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
