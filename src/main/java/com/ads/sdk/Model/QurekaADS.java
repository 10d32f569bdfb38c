/*
 * Holds a show-status int plus an app id and six string identifiers under b_2 keys; only the
 * status has a getter.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class QurekaADS {
    @b_2("ad_show_status")
    private int adShowStatus;

    @b_2("app_id")
    private String appId;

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
     * Returns 0 when the field was never set.
     */
    public final int getAdShowStatus() {
        return adShowStatus;
    }

}
