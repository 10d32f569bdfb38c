/*
 * Holds per-region ad settings under b_2 keys: every key of ConfigAdvanceADS, plus
 * ads_dialog_status, app_amDelay, counter_main and eight geo_* keys. Int fields read 0 when unset.
 * Most strings start as the empty string, but backCounter and interAlter have no initializer and
 * read null, so callers must treat the two kinds differently. Getters return fields unchanged and
 * nothing in the class assigns a field. AdsResponseADS holds one instance in a field that starts
 * null.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class AppConfigGeoADS {
    @b_2("ads_dialog_status")
    private int adsDialogStatus;

    /**
     * Starts as the empty string here, while the same key in ConfigAdvanceADS starts null, so code
     * reading either class must handle both cases.
     */
    @b_2("ads_loader_timer")
    private String adsLoaderTimer = "";

    @b_2("ads_place_hoder_text")
    private String adsPlaceHolderText = "";

    /**
     * A String starting empty, unlike the long under the same key in AppConfigADS; parsing the
     * default fails, e.g. Long.parseLong("") throws NumberFormatException.
     */
    @b_2("app_amDelay")
    private String appAmDelay = "";

    @b_2("app_open_ads_status")
    private int appOpenAdsStatus;

    @b_2("back_ads")
    private int backAds;

    /**
     * No initializer, so this reads null when unset, unlike the empty-string defaults around it.
     */
    @b_2("back_counter")
    private String backCounter;

    @b_2("back_goes_to_start")
    private int backGoesToStart;

    @b_2("banner_ads_status")
    private int bannerAdsStatus;

    @b_2("banner_preload")
    private int bannerPreload;

    @b_2("bottom_ads")
    private int bottomAds;

    @b_2("bottom_adtype")
    private String bottomAdType = "";

    @b_2("country_bottom_ads")
    private String countryBottomAds = "";

    @b_2("country_screen")
    private int countryScreen;

    @b_2("country_top_ads")
    private String countryTopAds = "";

    /**
     * Same key as in AppConfigADS, but here it starts as the empty string instead of null.
     */
    @b_2("counter_main")
    private String counterMain = "";

    @b_2("exit_bottom_ads")
    private String exitBottomAds = "";

    @b_2("exit_dialog_ads_type")
    private String exitDialogAdsType = "";

    @b_2("exit_screen")
    private int exitScreen;

    @b_2("exit_top_ads")
    private String exitTopAds = "";

    @b_2("extra_bottom_ads")
    private String extraBottomAds = "";

    @b_2("extra_screen")
    private int extraScreen;

    @b_2("extra_screen_repeat")
    private int extraScreenRepeat;

    @b_2("extra_top_ads")
    private String extraTopAds = "";

    @b_2("forward_ads")
    private int forwardAds;

    /**
     * The geo_* fields exist only in this class, not in ConfigAdvanceADS; all of them are strings
     * starting empty except geoSettings, an int starting at 0.
     */
    @b_2("geo_city")
    private String geoCity = "";

    @b_2("geo_country")
    private String geoCountry = "";

    /**
     * The three geo_field_* strings each have their own getter, next to the one for geoUrl.
     */
    @b_2("geo_field_city")
    private String geoFieldCity = "";

    @b_2("geo_field_country")
    private String geoFieldCountry = "";

    @b_2("geo_field_region")
    private String geoFieldRegion = "";

    @b_2("geo_region")
    private String geoRegion = "";

    @b_2("geo_settings")
    private int geoSettings;

    @b_2("geo_url")
    private String geoUrl = "";

    /**
     * Like backCounter, this has no initializer and reads null when unset.
     */
    @b_2("inter_alter")
    private String interAlter;

    @b_2("inter_loader_text")
    private String interLoaderText = "";

    @b_2("inter_preload")
    private int interPreload;

    @b_2("language_bottom_ads")
    private String languageBottomAds = "";

    @b_2("language_screen")
    private int languageScreen;

    @b_2("language_top_ads")
    private String languageTopAds = "";

    @b_2("native_ads_status")
    private int nativeAdsStatus;

    /**
     * Native colors are held as strings, except nativeColor, which is an int starting at 0.
     */
    @b_2("native_bg_color")
    private String nativeBgColor = "";

    @b_2("native_button_color")
    private String nativeButtonColor = "";

    @b_2("native_button_text_color")
    private String nativeButtonTextColor = "";

    @b_2("native_color")
    private int nativeColor;

    @b_2("native_preload")
    private int nativePreload;

    /**
     * Kept as text, so any size value must be interpreted by the caller; an unset instance gives
     * "".
     */
    @b_2("native_size")
    private String nativeSize = "";

    @b_2("native_text_color")
    private String nativeTextColor = "";

    @b_2("permission_bottom_ads")
    private String permissionBottomAds = "";

    @b_2("permission_screen")
    private int permissionScreen;

    @b_2("permission_top_ads")
    private String permissionTopAds = "";

    @b_2("privacy_bottom_ads")
    private String privacyBottomAds = "";

    @b_2("privacy_screen")
    private int privacyScreen;

    @b_2("privacy_top_ads")
    private String privacyTopAds = "";

    @b_2("splash_adtype")
    private String splashAdType = "";

    @b_2("splash_loader")
    private int splashLoader;

    @b_2("splash_loader_text")
    private String splashLoaderText = "";


    /**
     * Getters for strings with an empty initializer return "" rather than null when unset, so an
     * isEmpty check is enough for them but not for getBackCounter or getInterAlter.
     */
    public final String getGeoUrl() {
        return this.geoUrl;
    }

    public final String getGeoFieldCountry() {
        return this.geoFieldCountry;
    }

    public final String getGeoFieldCity() {
        return this.geoFieldCity;
    }

    public final String getGeoFieldRegion() {
        return this.geoFieldRegion;
    }

    public final String getAdsLoaderTimer() {
        return this.adsLoaderTimer;
    }

    /**
     * Returns a String; see the field for parsing the empty default.
     */
    public final String getAppAmDelay() {
        return this.appAmDelay;
    }

    public final String getGeoRegion() {
        return this.geoRegion;
    }

    public final int getGeoSettings() {
        return this.geoSettings;
    }

    public final int getNativeColor() {
        return this.nativeColor;
    }

    public final int getLanguageScreen() {
        return this.languageScreen;
    }

    public final int getSplashLoader() {
        return this.splashLoader;
    }

    /**
     * May return null; a safe comparison puts the literal first, e.g.
     * "x".equals(getBackCounter()).
     */
    public final String getBackCounter() {
        return this.backCounter;
    }

    /**
     * May return null, as the field has no initializer.
     */
    public final String getInterAlter() {
        return this.interAlter;
    }

    public final int getInterPreload() {
        return this.interPreload;
    }

    public final int getNativeAdsStatus() {
        return this.nativeAdsStatus;
    }

    public final int getNativePreload() {
        return this.nativePreload;
    }

    public final String getCounterMain() {
        return this.counterMain;
    }

    public final String getSplashAdType() {
        return this.splashAdType;
    }

    public final String getPermissionTopAds() {
        return this.permissionTopAds;
    }

    public final String getSplashLoaderText() {
        return this.splashLoaderText;
    }

    public final String getBottomAdType() {
        return this.bottomAdType;
    }

    public final int getAdsDialogStatus() {
        return this.adsDialogStatus;
    }

    public final String getInterLoaderText() {
        return this.interLoaderText;
    }

    public final String getGeoCountry() {
        return this.geoCountry;
    }

    public final String getAdsPlaceHolderText() {
        return this.adsPlaceHolderText;
    }

    public final int getAppOpenAdsStatus() { return this.appOpenAdsStatus; }

    public final String getGeoCity() {
        return this.geoCity;
    }

    public final int getExtraScreenRepeat() {
        return this.extraScreenRepeat;
    }

    public final int getBannerAdsStatus() {
        return this.bannerAdsStatus;
    }

    public final int getBannerPreload() {
        return this.bannerPreload;
    }

    public final int getExtraScreen() {
        return this.extraScreen;
    }

    public final int getExitScreen() {
        return this.exitScreen;
    }

    public final String getExtraTopAds() {
        return this.extraTopAds;
    }

    public final String getExtraBottomAds() {
        return this.extraBottomAds;
    }

    public final String getExitTopAds() {
        return this.exitTopAds;
    }

    public final String getExitBottomAds() {
        return this.exitBottomAds;
    }

    public final int getPermissionScreen() {
        return this.permissionScreen;
    }

    public final String getPermissionBottomAds() {
        return this.permissionBottomAds;
    }

    public final int getCountryScreen() {
        return this.countryScreen;
    }

    public final String getCountryTopAds() {
        return this.countryTopAds;
    }

    public final String getCountryBottomAds() {
        return this.countryBottomAds;
    }

    public final int getPrivacyScreen() {
        return this.privacyScreen;
    }

    public final String getPrivacyBottomAds() {
        return this.privacyBottomAds;
    }

    public final String getPrivacyTopAds() {
        return this.privacyTopAds;
    }

    public final String getLanguageBottomAds() {
        return this.languageBottomAds;
    }

    public final String getLanguageTopAds() {
        return this.languageTopAds;
    }

    public final String getNativeBgColor() {
        return this.nativeBgColor;
    }

    public final String getNativeTextColor() {
        return this.nativeTextColor;
    }

    public final String getNativeButtonColor() {
        return this.nativeButtonColor;
    }

    public final String getNativeButtonTextColor() {
        return this.nativeButtonTextColor;
    }

    public final String getNativeSize() {
        return this.nativeSize;
    }

    public final int getBackAds() {
        return this.backAds;
    }

    public final int getBottomAds() { return this.bottomAds; }

    public final int getForwardAds() {
        return this.forwardAds;
    }

    /**
     * Declared after the getters but part of the same instance state; a fresh instance gives 0
     * here and the empty string for backAdsType.
     */
    @b_2("first_banner_status")
    private int firstBannerStatus;

    @b_2("back_ads_type")
    private String backAdsType = "";

    public final int getFirstBannerStatus() { return this.firstBannerStatus; }

    public final String getBackAdsType() { return this.backAdsType; }
}
