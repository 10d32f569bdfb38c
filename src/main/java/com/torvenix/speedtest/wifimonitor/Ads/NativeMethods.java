package com.torvenix.speedtest.wifimonitor.Ads;

/**
 * The value the app keeps in its native library. That library is not in the tree, so the value
 * is empty (it is the first field of the ads-config request).
 */
public final class NativeMethods {
    private NativeMethods() {
    }

    public static String a() {
        return "";
    }
}
