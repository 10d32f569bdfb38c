/*
 * Holds a show-status int and eight string identifiers, including two native-banner ones that
 * AdmobADS lacks, each under a b_2 key. Getters return fields unchanged; strings read null and the
 * status reads 0 when unset.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class FacebookModelADS {

    @b_2("ad_show_status")
    private int adShowStatus;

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

    @b_2("NativeBanner1")
    private String nativeBanner1;
    @b_2("NativeBanner2")
    private String nativeBanner2;

    public final int getAdShowStatus() {
        return adShowStatus;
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

    /**
     * Returns null when unset; AdmobADS has no field under this key.
     */
    public final String getNativeBanner1() {
        return nativeBanner1;
    }

}
