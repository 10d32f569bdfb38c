package compat;

/** Leftover of the notification-builder API outline; it has nothing to prepare. */
public final class BuilderSupport {
    public static void prepare() {
    }
}
