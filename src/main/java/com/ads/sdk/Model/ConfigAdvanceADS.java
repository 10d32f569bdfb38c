/*
 * Holds screen-by-screen ad settings: status, preload and screen flags as ints, and ad types,
 * texts, colors and sizes as strings, each under a b_2 key. Every key here is also declared in
 * AppConfigGeoADS, and AdsResponseADS holds one instance of each. Most strings start empty, but
 * adsLoaderTimer, backCounter and interAlter have no initializer and read null when unset; ints
 * read 0. Getters return fields unchanged, and nothing in the class assigns a field.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class ConfigAdvanceADS {
    /**
     * No initializer here, so null when unset, whereas AppConfigGeoADS starts the same key as the
     * empty string.
     */
    @b_2("ads_loader_timer")
    private String adsLoaderTimer;

    @b_2("ads_place_hoder_text")
    private String adsPlaceHolderText = "";

    @b_2("app_open_ads_status")
    private int appOpenAdsStatus;

    @b_2("back_ads")
    private int backAds;

    /**
     * Null when unset, kept as text rather than a number.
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
     * Null when unset, like backCounter.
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

    @b_2("native_bg_color")
    private String nativeBgColor = "";

    @b_2("native_button_color")
    private String nativeButtonColor = "";

    @b_2("native_button_text_color")
    private String nativeButtonTextColor = "";

    /**
     * An int, unlike the four other native color fields, which are strings starting empty.
     */
    @b_2("native_color")
    private int nativeColor;

    @b_2("native_preload")
    private int nativePreload;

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

    /**
     * An int flag, while the splash ad type and loader text beside it are strings starting empty.
     */
    @b_2("splash_loader")
    private int splashLoader;

    @b_2("splash_loader_text")
    private String splashLoaderText = "";


    /**
     * Returns "" rather than null when unset, because the field has an empty initializer.
     */
    public final String getSplashLoaderText() {
        return this.splashLoaderText;
    }

    /**
     * May return null, so compare with a literal first, e.g. "5".equals(getAdsLoaderTimer()), to
     * avoid a NullPointerException.
     */
    public final String getAdsLoaderTimer() {
        return this.adsLoaderTimer;
    }

    public final int getNativeColor() {
        return this.nativeColor;
    }

    public final int getLanguageScreen() {
        return this.languageScreen;
    }

    public final String getBackCounter() {
        return this.backCounter;
    }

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

    public final String getSplashAdType() {
        return this.splashAdType;
    }

    public final String getPermissionTopAds() {
        return this.permissionTopAds;
    }

    public final String getBottomAdType() {
        return this.bottomAdType;
    }

    public final String getInterLoaderText() {
        return this.interLoaderText;
    }

    public final String getAdsPlaceHolderText() {
        return this.adsPlaceHolderText;
    }

    public final int getAppOpenAdsStatus() {
        return this.appOpenAdsStatus;
    }

    public final int getSplashLoader() {
        return this.splashLoader;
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

    public final String getNativeButtonTextColor() {
        return this.nativeButtonTextColor;
    }

    public final String getNativeButtonColor() {
        return this.nativeButtonColor;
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
