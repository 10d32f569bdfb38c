// Stand-in for Audience Network's AdSettings.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdSettings {
    public static final List<String> testDevices = new ArrayList<>();

    /**
     * Only stored here; loads ignore it.
     */
    public static void addTestDevice(String deviceHash) { testDevices.add(deviceHash); }
}
