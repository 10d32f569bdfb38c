// Stand-in for RootBeer's native checker: its native library is not in the tree, so it is not loaded.
package com.scottyab.rootbeer;

public class RootBeerNative {
    /** Whether the native library was loaded. */
    public static boolean a = false;

    public int setLogDebugMessages(boolean log) {
        throw new UnsatisfiedLinkError("The native library is not loaded");
    }

    public int checkForRoot(Object[] paths) {
        throw new UnsatisfiedLinkError("The native library is not loaded");
    }
}
