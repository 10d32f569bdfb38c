/*
 * Holds app-level settings: status flags as ints, a delay as a long, and counters, a package name,
 * a policy link and a version code as strings, each under a b_2 key. Getters return fields
 * unchanged, and with no setters or initializers, strings read null and numbers read 0 when never
 * assigned.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class AppConfigADS {
    @b_2("ads_dialog_status")
    private int adsDialogStatus;

    @b_2("app_ad_show_status")
    private int appAdShowStatus;

    @b_2("app_adPlatformSequence")
    private String appAdPlatformSequence;

    @b_2("app_alernateAdShow")
    private String appAlternateAdShow;

    /**
     * A long here, while AppConfigGeoADS keeps a field under the same key name as a String that
     * starts empty.
     */
    @b_2("app_amDelay")
    private long appAmDelay;

    @b_2("app_howShowAd")
    private int appHowShowAd;

    @b_2("app_open_on_start")
    private int appOpenOnStart;

    @b_2("app_status")
    private String appStatus;

    @b_2("check_internet")
    private int checkInternet;

    /**
     * Both counters are kept as text, so a caller wanting a number must parse them and handle null
     * first.
     */
    @b_2("counter_inner")
    private String counterInner;

    /**
     * Same key name as in AppConfigGeoADS, but this field has no initializer and reads null, not
     * the empty string.
     */
    @b_2("counter_main")
    private String counterMain;

    @b_2("new_app_package")
    private String newAppPackage;

    @b_2("new_app_redirect_status")
    private int newAppRedirectStatus;

    @b_2("policy_link")
    private String policyLink;

    @b_2("update_app_status")
    private int updateAppStatus;

    /**
     * A String, so comparing it with an integer version needs a conversion, e.g.
     * Integer.parseInt("12") gives 12 but null or "" throws.
     */
    @b_2("update_version_code")
    private String updateVersionCode;


    public final int getAdsDialogStatus() {
        return adsDialogStatus;
    }

    public final int getAppAdShowStatus() {
        return appAdShowStatus;
    }

    public final long getAppAmDelay() {
        return appAmDelay;
    }

    public final String getAppAdPlatformSequence() {
        return appAdPlatformSequence;
    }

    public final String getAppAlternateAdShow() {
        return appAlternateAdShow;
    }

    public final int getAppHowShowAd() {
        return appHowShowAd;
    }

    public final int getCheckInternet() {
        return checkInternet;
    }

    public final String getCounterInner() {
        return counterInner;
    }

    public final String getCounterMain() {
        return counterMain;
    }

    public final String getNewAppPackage() {
        return newAppPackage;
    }

    public final int getNewAppRedirectStatus() {
        return newAppRedirectStatus;
    }

    public final String getPolicyLink() {
        return policyLink;
    }

    public final int getUpdateAppStatus() {
        return updateAppStatus;
    }

    public final String getUpdateVersionCode() {
        return updateVersionCode;
    }
}
