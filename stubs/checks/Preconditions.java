// Stand-in for a library's argument checks (Guava-style Preconditions) that R8 merged into ScreenActionTask.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) throw new NullPointerException(name);
        return reference;
    }
}
