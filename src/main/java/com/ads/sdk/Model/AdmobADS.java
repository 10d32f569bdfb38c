/*
 * Holds one ad-network block: a show-status int and nine string identifiers, each tagged with a
 * b_2 key string. No method here assigns a field, so every getter returns the field's initial Java
 * value unless it is set from outside these methods.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class AdmobADS {
    @b_2("ad_show_status")
    private int adShowStatus;

    @b_2("app_id")
    private String appId;

    @b_2("AppOpen1")
    private String appOpen1;

    @b_2("AppOpen2")
    private String appOpen2;

    @b_2("Banner1")
    private String banner1;

    @b_2("Banner2")
    private String banner2;

    @b_2("Interstitial1")
    private String interstitial1;

    @b_2("Interstitial2")
    private String interstitial2;

    @b_2("Native1")
    private String native1;

    @b_2("Native2")
    private String native2;

    /**
     * Returns 0 when the field was never set, since int fields start at zero.
     */
    public final int getAdShowStatus() {
        return adShowStatus;
    }

    /**
     * This getter and the other String getters return null when unset, because none of these
     * fields has an initializer.
     */
    public final String getAppOpen1() {
        return appOpen1;
    }

    public final String getBanner1() {
        return banner1;
    }

    public final String getInterstitial1() {
        return interstitial1;
    }

    public final String getNative1() {
        return native1;
    }
}
