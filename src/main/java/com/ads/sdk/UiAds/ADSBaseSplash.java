/*
 * Runs the splash stage of an ads SDK. connectInstallReferrer binds to the Play Store install
 * referrer service and reports a numeric setup result to an InstallReferrerListener. requestAdsIds
 * sends one request for ad settings, tagged with the launch status, the signing certificate digest
 * and the referrer, and keeps the call so onStop can cancel it. applyAdsResponse copies a parsed
 * response into the AdsManager singleton and its static fields, preloads ads, and then opens an
 * update dialog, opens a redirect dialog or calls listener.showAd(). The shared state is that
 * AdsManager data plus the CompatHolder shared preferences.
 */
package com.ads.sdk.UiAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import callbacks.ClickAction;
import callbacks.InstallReferrerListener;
import callbacks.ReconnectPoll;

import app.ads.AdsManager;
import app.base.ActivityHolder;
import app.ads.ui.GeoSplashCallback;
import app.compat.CompatHolder;
import network.RetrofitClient;
import referrer.ReferrerClient;
import referrer.ReferrerServiceConnection;
import app.download.CompatHelper;
import app.ui.ButtonClickListener;

import com.ads.sdk.Model.AdmobADS;
import com.ads.sdk.Model.AdsResponseADS;
import com.ads.sdk.Model.AppConfigADS;
import com.ads.sdk.Model.AppConfigGeoADS;
import com.ads.sdk.Model.ConfigAdvanceADS;
import com.ads.sdk.Model.FacebookModelADS;
import com.ads.sdk.Model.GameDataADS;
import com.ads.sdk.RequestADS.AdsApi;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BuildConfig;
import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.SplashScreen;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Splash activity that holds the handler and in-flight calls that onStop tears down. The static
 * helpers below take the instance as a parameter instead of using this.
 */
public class ADSBaseSplash extends ActivityHolder {
    /**
     * The static methods pass this instance to CompatHolder.getInstance and AdsManager.getInstance
     * as their context. They read it through the ADSBaseSplash they are given, so the value set on
     * that object is the one used.
     */
    public ADSBaseSplash baseSplash;
    public ReconnectPoll networkPoll;
    /**
     * onStop clears every pending callback and message on this handler. It may be null.
     */
    public Handler handler;
    /**
     * Cancelled in onStop when it is set and not already cancelled.
     */
    public Call pendingCall;
    /**
     * Set by requestAdsIds so that onStop can cancel the settings request if the activity stops
     * first.
     */
    public Call adsIdsCall;
    /**
     * Replaced by a fresh client on each connectInstallReferrer call.
     */
    public ReferrerClient referrerClient;
    public int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, before any referrer or network step runs.
        setContentView(R.layout.activity_base_splash);
    }

    /**
     * Returns false when there is no active network at all. getActiveNetworkInfo is called twice,
     * and each call reads the current state.
     */
    public static boolean isNetworkConnected(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public final void onStop() {
        // Passing null removes every queued runnable and message, so nothing posted to this
        // handler runs after the activity stops.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Cancelling an enqueued Retrofit call makes its callback receive onFailure instead of
        // onResponse. A response that arrives late therefore cannot drive the splash flow.
        if (adsIdsCall != null && !adsIdsCall.isCanceled()) {
            adsIdsCall.cancel();
        }

        if (pendingCall != null && !pendingCall.isCanceled()) {
            pendingCall.cancel();
        }

        // The superclass stop runs last, after the handler and both calls are cleared.
        super.onStop();
    }


    /**
     * Sets up the install referrer connection. Every path that gives up reports a result code
     * synchronously. After a successful bind, reporting is left to the service connection.
     */
    public final void connectInstallReferrer(String appKey, String packageName, int versionCode, CompatHelper listener) {
        // A new client is made and stored on each call, so the state checks below read whatever
        // state a newly built client starts in.
        ReferrerClient client = new ReferrerClient(this);
        referrerClient = client;
        // Bundles the app key, package name, version code and CompatHelper with this activity, so
        // every setup outcome reaches one listener.
        InstallReferrerListener referrerListener = new InstallReferrerListener(this, appKey, packageName, versionCode, listener);

        // Client state: 0 = disconnected, 1 = connecting, 2 = connected, 3 = closed
        int connectionState = client.clientState;

        // Client connected properly?
        if (connectionState == 2 && client.service != null && client.serviceConnection != null) {
            com.bumptech.glide.c_2.W("Service connection is valid. No need to re-initialize.");
            // Reports 0 straight away without binding a second time.
            referrerListener.onInstallReferrerSetupFinished(0);
            return;
        }

        if (connectionState == 1) {
            com.bumptech.glide.c_2.X("Client is already in the process of connecting to the service.");
            // Code 3 is reported both while a connection is in progress and after the client is
            // closed. In both cases nothing is bound.
            referrerListener.onInstallReferrerSetupFinished(3);
            return;
        } else if (connectionState == 3) {
            com.bumptech.glide.c_2.X("Client was already closed and can't be reused. Please create another instance.");
            referrerListener.onInstallReferrerSetupFinished(3);
            return;
        }

        com.bumptech.glide.c_2.W("Starting install referrer service setup.");
        // The intent names the Play Store package and service class explicitly, so only that exact
        // service can match.
        Intent bindIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        bindIntent.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        Context context = (Context) client.context;
        // The list is empty when the Play Store service is absent or cannot be resolved. Only the
        // first match is checked.
        List<ResolveInfo> intentServices = context.getPackageManager().queryIntentServices(bindIntent, 0);
        ServiceInfo serviceInfo;
        if (intentServices != null && !intentServices.isEmpty() && (serviceInfo = intentServices.get(0).serviceInfo) != null) {
            String servicePackageName = serviceInfo.packageName;
            String serviceName = serviceInfo.name;
            // A match from any other package, or one without a class name, is not bound and falls
            // through to code 2.
            if ("com.android.vending".equals(servicePackageName) && serviceName != null) {
                PackageManager packageManager = context.getPackageManager();
                boolean versionSupported;
                try {
                    // Play Store 8.3.73 or later
                    versionSupported = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing Play Store package counts as unsupported and ends in code 2.
                    versionSupported = false;
                }
                if (versionSupported) {
                    Intent serviceIntent = new Intent(bindIntent);
                    // The connection is stored on the client before binding, so the state-2 check
                    // in a later call can see it.
                    ReferrerServiceConnection serviceConnection = new ReferrerServiceConnection(client, referrerListener);
                    client.serviceConnection = serviceConnection;
                    boolean bindingStatus;

                    try {
                        // BIND_AUTO_CREATE starts the service if it is not already running. A
                        // SecurityException is turned into code 4.
                        bindingStatus = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                    } catch (SecurityException e) {
                        com.bumptech.glide.c_2.X("No permission to connect to service.");
                        // Each failure path resets the state to 0 before reporting.
                        client.clientState = 0;
                        referrerListener.onInstallReferrerSetupFinished(4);
                        return;
                    }

                    // On success no result is sent here. The listener was handed to
                    // serviceConnection, which is what can report from then on.
                    if (bindingStatus) {
                        com.bumptech.glide.c_2.W("Service was bonded successfully.");
                        return;
                    }

                    com.bumptech.glide.c_2.X("Connection to service is blocked.");
                    client.clientState = 0;
                    // Code 1 means bindService returned false: the service was found but the bind
                    // was refused.
                    referrerListener.onInstallReferrerSetupFinished(1);
                    return;
                }
            }
            // Reached when the match is not the Play Store, has no class name, or the installed
            // version is too old.
            com.bumptech.glide.c_2.X("Play Store missing or incompatible. Version 8.3.73 or later required.");
            client.clientState = 0;
        } else {
            client.clientState = 0;
            com.bumptech.glide.c_2.W("Install Referrer service unavailable on device.");
        }
        // Code 2 covers both an unsupported Play Store and a service that is missing entirely.
        referrerListener.onInstallReferrerSetupFinished(2);
    }

    /**
     * Works out the launch status from stored preferences, builds the request parameters and
     * enqueues the settings request. The callback receives the CompatHelper and versionCode for
     * later steps.
     */
    public static void requestAdsIds(ADSBaseSplash adsBaseSplash, String appKey, String packageName, int versionCode, String referrer, CompatHelper listener) {
        // 1 = first launch, 2 = first launch of the day, 3 = launched again on the same day
        int launchStatus = 1;
        // Dates are taken in a fixed time zone, so the day rolls over at the same moment whatever
        // zone the device is set to.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // The date is formatted as two-digit day, English short month and four-digit year.
        // Locale.US keeps the month name the same on every device language, so the stored string
        // compares equal on the same day.
        String todayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());

        // Defaults to true, so a fresh install with no preferences takes the first-launch branch.
        boolean firstTime = ((SharedPreferences) CompatHolder.getInstance(adsBaseSplash.baseSplash).target).getBoolean("IS_FIRST_TIME", true);
        Log.e("ActivityBaseSplash 818181", "getResponse: " + firstTime);
        // The first launch keeps status 1, records today's date and clears the flag, using two
        // separate editors and apply calls.
        if (firstTime) {
            SharedPreferences.Editor dateEditor = ((SharedPreferences) CompatHolder.getInstance(adsBaseSplash.baseSplash).target).edit();
            dateEditor.putString("DATE", todayDate);
            dateEditor.apply();
            SharedPreferences.Editor firstTimeEditor = ((SharedPreferences) CompatHolder.getInstance(adsBaseSplash.baseSplash).target).edit();
            firstTimeEditor.putBoolean("IS_FIRST_TIME", false);
            firstTimeEditor.apply();

        } else if (!todayDate.equals(((SharedPreferences) CompatHolder.getInstance(adsBaseSplash.baseSplash).target).getString("DATE", ""))) {
            // A stored date that differs from today means the first launch of a new day, status 2.
            // A missing DATE reads as an empty string, never equals today, and so also gives 2.
            SharedPreferences.Editor dateEditor = ((SharedPreferences) CompatHolder.getInstance(adsBaseSplash.baseSplash).target).edit();
            dateEditor.putString("DATE", todayDate);
            dateEditor.apply();
            launchStatus = 2;
        } else {
            // Same stored date as today means status 3.
            launchStatus = 3;
        }

        RetrofitClient retrofitClient;
        // The client is created lazily under the class lock, so concurrent callers share one
        // instance.
        synchronized (RetrofitClient.class) {
            if (RetrofitClient.instance == null) {
                RetrofitClient.instance = new RetrofitClient();
            }
            retrofitClient = RetrofitClient.instance;
        }
        // Builds a proxy for the AdsApi interface from the shared Retrofit instance.
        AdsApi adsApi = retrofitClient.retrofit.create(AdsApi.class);

        boolean isDebug = BuildConfig.DEBUG;
        String hashString;
        Context context = adsBaseSplash.getApplicationContext();
        // Base64 SHA digest of the first signing certificate
        try {
            // Only the first signing certificate is hashed. Further signers are ignored.
            Signature[] signatureArray = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatureArray.length > 0) {
                Signature signature = signatureArray[0];
                // "SHA" is the Java alias for SHA-1. Its 20-byte digest Base64-encodes to 28
                // characters, the last of which is one '=' of padding.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // NO_WRAP keeps the value on one line. Every '+' is then swapped for '*', so the
                // value sent is not plain Base64.
                hashString = Base64.encodeToString(md.digest(), Base64.NO_WRAP).replace("+", "*");
            } else {
                // With no signatures the request is still sent, with a null hash.
                hashString = null;
            }
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            hashString = null;
        } catch (
                Exception e) {
            // Any other failure, such as the digest being unavailable, also gives a null hash. The
            // request still goes out.
            hashString = null;
        }

        // Sends the launch status, hash and referrer with the app identity. The call is stored on
        // the activity before enqueueing, so onStop can cancel it.
        adsBaseSplash.adsIdsCall = adsApi.getAdsIds(appKey, packageName, isDebug, launchStatus, hashString, referrer);

        // The request runs asynchronously. GeoSplashCallback receives the activity, package name,
        // listener and versionCode to handle the result.
        adsBaseSplash.adsIdsCall.enqueue(new GeoSplashCallback(adsBaseSplash, packageName, listener, versionCode));
    }

    /**
     * Copies a parsed ads response into the AdsManager singleton and static fields, preloads ads,
     * then ends in one of three ways: the update dialog, the redirect dialog or listener.showAd().
     * useGeoConfig picks which block supplies the layout and placement settings: the geo block, or
     * else the advanced block.
     */
    public static void applyAdsResponse(ADSBaseSplash adsBaseSplash, AdsResponseADS response, CompatHelper listener, boolean useGeoConfig, int updateVersion) {

        // The response is stored even when it is null. Every later block checks for null, so a
        // null response copies nothing, but the preload and dialog steps still run on the values
        // AdsManager already holds.
        AdsManager appAds = AdsManager.getInstance(adsBaseSplash.baseSplash);
        appAds.response = response;
        if (response != null && response.getAppConfig() != null) {

            AppConfigADS appConfigADS = appAds.response.getAppConfig();
            AdsManager.policyLink = appConfigADS.getPolicyLink();
            AdsManager.adsEnabled = appConfigADS.getAppAdShowStatus();
            appAds.platformMode = appConfigADS.getAppHowShowAd();
            appAds.platformsCsv = appConfigADS.getAppAdPlatformSequence();
            appAds.platformsCsvAlt = appConfigADS.getAppAlternateAdShow();
            // An empty counter becomes 0. A non-numeric value makes parseInt throw
            // NumberFormatException out of this method. In geo mode this value is overwritten
            // below.
            AdsManager.extraCount = appConfigADS.getCounterMain().isEmpty() ? 0 : Integer.parseInt(appConfigADS.getCounterMain());
            int innerCount = appConfigADS.getCounterInner().isEmpty() ? 0 : Integer.parseInt(appConfigADS.getCounterInner());

            appAds.interstitialDelayMillis = appConfigADS.getAppAmDelay();
            appAds.interstitialDialogEnabled = appConfigADS.getAdsDialogStatus();
            appAds.checkInternet = appConfigADS.getCheckInternet();
            appAds.updateAppStatus = appConfigADS.getUpdateAppStatus();
            appAds.updateVersionCode = appConfigADS.getUpdateVersionCode();
            appAds.appRedirectStatus = appConfigADS.getNewAppRedirectStatus();
            appAds.newAppPackage = appConfigADS.getNewAppPackage();

            // Stores the check-internet flag in shared preferences, where it persists beyond this
            // response.
            CompatHolder compatHolder = CompatHolder.getInstance(appAds.context);
            int checkInternet = appAds.checkInternet;
            SharedPreferences.Editor editor = ((SharedPreferences) compatHolder.target).edit();
            editor.putInt("CHECK_INTERNET", checkInternet);
            editor.apply();
        }
        // Only one of the two blocks applies. The geo block also overwrites extraCount,
        // interstitialDelayMillis and interstitialDialogEnabled. In advanced mode those keep the
        // values taken from the app config above.
        if (useGeoConfig) {
            if (appAds.response != null && appAds.response.getAppConfigGeo() != null) {

                AppConfigGeoADS appConfigGeoADS = appAds.response.getAppConfigGeo();
                // The loader timer is parsed as a long, and an empty string gives 0.
                appAds.interstitialDelay = appConfigGeoADS.getAdsLoaderTimer().isEmpty() ? 0 : Long.parseLong(appConfigGeoADS.getAdsLoaderTimer());
                appAds.splashLoaderText = appConfigGeoADS.getSplashLoaderText();
                appAds.bannerTitle = appConfigGeoADS.getAdsPlaceHolderText();
                appAds.interstitialTitle = appConfigGeoADS.getInterLoaderText();
                appAds.splashAdType = appConfigGeoADS.getSplashAdType();

                int backCount = appConfigGeoADS.getBackCounter().isEmpty() ? 0 : Integer.parseInt(appConfigGeoADS.getBackCounter());

                appAds.bannerType = appConfigGeoADS.getBottomAdType();
                appAds.nativeSize = appConfigGeoADS.getNativeSize();
                appAds.backgroundColor = appConfigGeoADS.getNativeBgColor();
                appAds.textColor = appConfigGeoADS.getNativeTextColor();
                appAds.buttonColor = appConfigGeoADS.getNativeButtonColor();
                appAds.buttonTextColor = appConfigGeoADS.getNativeButtonTextColor();
                AdsManager.countryTopAds = appConfigGeoADS.getCountryTopAds();
                AdsManager.countryBottomAds = appConfigGeoADS.getCountryBottomAds();
                AdsManager.privacyTopAds = appConfigGeoADS.getPrivacyTopAds();
                AdsManager.privacyBottomAds = appConfigGeoADS.getPrivacyBottomAds();

                AdsManager.extraCount = appConfigGeoADS.getCounterMain().isEmpty() ? 0 : Integer.parseInt(appConfigGeoADS.getCounterMain());
                // Here the delay arrives as a string and is parsed, while the app-config path
                // above assigns it directly. Empty gives 0.
                appAds.interstitialDelayMillis = appConfigGeoADS.getAppAmDelay().isEmpty() ? 0 : Integer.parseInt(appConfigGeoADS.getAppAmDelay());

                AdsManager.languageTopAds = appConfigGeoADS.getLanguageTopAds();
                AdsManager.languageBottomAds = appConfigGeoADS.getLanguageBottomAds();
                AdsManager.permissionTopAds = appConfigGeoADS.getPermissionTopAds();
                AdsManager.permissionBottomAds = appConfigGeoADS.getPermissionBottomAds();
                AdsManager.extraScreen = appConfigGeoADS.getExtraScreen();
                AdsManager.extraTopAds = appConfigGeoADS.getExtraTopAds();
                AdsManager.extraBottomAds = appConfigGeoADS.getExtraBottomAds();
                AdsManager.exitTopAds = appConfigGeoADS.getExitTopAds();
                AdsManager.exitBottomAds = appConfigGeoADS.getExitBottomAds();
                appAds.splashAdsLoader = appConfigGeoADS.getSplashLoader();
                appAds.backAdsStatus = appConfigGeoADS.getBackAds();
                appAds.backAdsType = appConfigGeoADS.getBackAdsType();
                appAds.interstitialEnabled = appConfigGeoADS.getForwardAds();
                appAds.smartBannerEnabled = appConfigGeoADS.getBottomAds();
                appAds.bannerEnabled = appConfigGeoADS.getBannerAdsStatus();
                appAds.bannerMode = appConfigGeoADS.getBannerPreload();
                appAds.nativeEnabled = appConfigGeoADS.getNativeAdsStatus();
                appAds.nativeMode = appConfigGeoADS.getNativePreload();
                appAds.nativeStyleEnabled = appConfigGeoADS.getNativeColor();
                AdsManager.countryScreen = appConfigGeoADS.getCountryScreen();
                AdsManager.privacyScreen = appConfigGeoADS.getPrivacyScreen();
                appAds.interstitialDialogEnabled = appConfigGeoADS.getAdsDialogStatus();
                AdsManager.languageScreen = appConfigGeoADS.getLanguageScreen();
                AdsManager.permissionScreen = appConfigGeoADS.getPermissionScreen();
                AdsManager.exitScreen = appConfigGeoADS.getExitScreen();
                AdsManager.firstBannerStatus = appConfigGeoADS.getFirstBannerStatus();
                AdsManager.interstitialMode = appConfigGeoADS.getInterAlter();
                AdsManager.interstitialPreload = appConfigGeoADS.getInterPreload();
                appAds.appOpenEnabled = appConfigGeoADS.getAppOpenAdsStatus();
            }
        } else {

            if (appAds.response != null && appAds.response.getAdsConfigAdvance() != null) {

                ConfigAdvanceADS configAdvanceADS = appAds.response.getAdsConfigAdvance();
                // Same parsing rule as the geo timer: an empty string gives 0, and non-numeric
                // text throws.
                appAds.interstitialDelay = configAdvanceADS.getAdsLoaderTimer().isEmpty() ? 0 : Long.parseLong(configAdvanceADS.getAdsLoaderTimer());
                appAds.splashLoaderText = configAdvanceADS.getSplashLoaderText();
                appAds.bannerTitle = configAdvanceADS.getAdsPlaceHolderText();
                appAds.interstitialTitle = configAdvanceADS.getInterLoaderText();
                appAds.splashAdType = configAdvanceADS.getSplashAdType();
                appAds.backAdsStatus = configAdvanceADS.getBackAds();
                appAds.backAdsType = configAdvanceADS.getBackAdsType();

                int backCount = configAdvanceADS.getBackCounter().isEmpty() ? 0 : Integer.parseInt(configAdvanceADS.getBackCounter());
                appAds.smartBannerEnabled = configAdvanceADS.getBottomAds();
                appAds.interstitialEnabled = configAdvanceADS.getForwardAds();
                appAds.bannerType = configAdvanceADS.getBottomAdType();
                appAds.bannerEnabled = configAdvanceADS.getBannerAdsStatus();
                appAds.nativeEnabled = configAdvanceADS.getNativeAdsStatus();
                appAds.nativeSize = configAdvanceADS.getNativeSize();
                appAds.backgroundColor = configAdvanceADS.getNativeBgColor();
                appAds.textColor = configAdvanceADS.getNativeTextColor();
                appAds.buttonColor = configAdvanceADS.getNativeButtonColor();
                appAds.buttonTextColor = configAdvanceADS.getNativeButtonTextColor();
                AdsManager.countryScreen = configAdvanceADS.getCountryScreen();
                AdsManager.countryTopAds = configAdvanceADS.getCountryTopAds();
                AdsManager.countryBottomAds = configAdvanceADS.getCountryBottomAds();
                AdsManager.privacyScreen = configAdvanceADS.getPrivacyScreen();
                AdsManager.privacyTopAds = configAdvanceADS.getPrivacyTopAds();
                AdsManager.privacyBottomAds = configAdvanceADS.getPrivacyBottomAds();
                AdsManager.languageScreen = configAdvanceADS.getLanguageScreen();
                AdsManager.languageTopAds = configAdvanceADS.getLanguageTopAds();
                AdsManager.languageBottomAds = configAdvanceADS.getLanguageBottomAds();
                AdsManager.permissionScreen = configAdvanceADS.getPermissionScreen();
                AdsManager.permissionTopAds = configAdvanceADS.getPermissionTopAds();
                AdsManager.permissionBottomAds = configAdvanceADS.getPermissionBottomAds();
                AdsManager.extraScreen = configAdvanceADS.getExtraScreen();
                AdsManager.extraTopAds = configAdvanceADS.getExtraTopAds();
                AdsManager.extraBottomAds = configAdvanceADS.getExtraBottomAds();
                AdsManager.exitScreen = configAdvanceADS.getExitScreen();
                AdsManager.exitTopAds = configAdvanceADS.getExitTopAds();
                AdsManager.exitBottomAds = configAdvanceADS.getExitBottomAds();
                appAds.splashAdsLoader = configAdvanceADS.getSplashLoader();
                appAds.bannerMode = configAdvanceADS.getBannerPreload();
                appAds.nativeMode = configAdvanceADS.getNativePreload();
                appAds.nativeStyleEnabled = configAdvanceADS.getNativeColor();
                AdsManager.firstBannerStatus = configAdvanceADS.getFirstBannerStatus();
                AdsManager.interstitialMode = configAdvanceADS.getInterAlter();
                AdsManager.interstitialPreload = configAdvanceADS.getInterPreload();
                appAds.appOpenEnabled = configAdvanceADS.getAppOpenAdsStatus();
            }
        }
        // In preload mode the first interstitials are loaded now; later ones after each dismissal.
        if (AdsManager.interstitialPreload == 1) AdsManager.scheduleRetry(appAds);

        // The AdMob IDs are copied only when the AdMob place block exists. Otherwise the static
        // IDs keep any earlier values.
        if (appAds.response != null && appAds.response.getPlaceIds() != null && appAds.response.getPlaceIds().getAdmob() != null) {

            AdmobADS admobADS = appAds.response.getPlaceIds().getAdmob();

            AdsManager.admobEnabled = admobADS.getAdShowStatus();
            AdsManager.admobBannerId = admobADS.getBanner1();
            AdsManager.admobInterstitialId = admobADS.getInterstitial1();
            AdsManager.admobNativeId = admobADS.getNative1();
            AdsManager.appOpenId = admobADS.getAppOpen1();

        }
        // The Audience Network IDs follow the same rule, and facebookEnabled decides the
        // initialization below.
        if (appAds.response != null && appAds.response.getPlaceIds() != null && appAds.response.getPlaceIds().getFacebookAudienceNetwork() != null) {

            FacebookModelADS facebookModelADS = appAds.response.getPlaceIds().getFacebookAudienceNetwork();

            AdsManager.facebookEnabled = facebookModelADS.getAdShowStatus();
            AdsManager.facebookBannerId = facebookModelADS.getBanner1();
            AdsManager.facebookInterstitialId = facebookModelADS.getInterstitial1();
            AdsManager.facebookNativeUnitId = facebookModelADS.getNative1();
            AdsManager.facebookNativeBannerUnitId = facebookModelADS.getNativeBanner1();

        }
        if (appAds.response != null && appAds.response.getOtherConfig() != null) {

            // The other-config object is turned into text and parsed again as JSON, so its
            // toString has to produce valid JSON or the parse fails.
            appAds.otherConfig = appAds.response.getOtherConfig().toString();

            try {
                JSONObject jsonObject = new JSONObject(appAds.otherConfig);

                if (jsonObject.has("qureka_link")) {
                    // The link is stored only when the key is present. Otherwise an earlier value
                    // stays.
                    AdsManager.qurekaUrl = jsonObject.getString("qureka_link");
                }

            } catch (JSONException e) {
                // A parse failure is logged, and the rest of the method continues.
                e.printStackTrace();
            }


        }
        if (appAds.response != null && appAds.response.getPlaceIds() != null && appAds.response.getPlaceIds().getQureka() != null) {

            // The game ads flag is copied only when that place block exists.
            AdsManager.gameAdsEnabled = appAds.response.getPlaceIds().getQureka().getAdShowStatus();

        }

        if (appAds.response != null && appAds.response.getGames() != null) {
            // The games value goes through toString and is reparsed as a JSON array.
            String s = appAds.response.getGames().toString();

            try {

                JSONArray array = new JSONArray(s);

                for (int i = 0; i < array.length(); i++) {

                    JSONObject jsonObject = array.getJSONObject(i);
                    // New entries are appended to the shared static list. The list is not cleared
                    // here, so applying a response twice adds the entries again.
                    ArrayList gameDataList = AdsManager.gameDataList;
                    // getString throws when a key is missing. Any item lacking id or one of the
                    // eight fields below ends the loop through the outer catch, so entries before
                    // it stay and entries after it are dropped.
                    jsonObject.getString("id");

                    gameDataList.add(new GameDataADS(
                            jsonObject.getString("name"),
                            jsonObject.getString("summary"),
                            jsonObject.getString("url"),
                            jsonObject.getString("logo"),
                            jsonObject.getString("banner"),
                            jsonObject.getString("native"),
                            jsonObject.getString("full_screen"),
                            jsonObject.getString("cta")
                    ));


                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The Audience Network SDK is initialized only when enabled, after its IDs have been
        // copied above.
        if (AdsManager.facebookEnabled == 1) {

            AudienceNetworkAds.initialize(appAds.context);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }

        // Native preload runs two passes. Each pass queues a native ad and, when the bottom ad
        // type is native and both ads and native are enabled, one native banner.
        if (appAds.nativeMode == 1) {
            //: Native Ad

            for (int i = 0; i < 2; i++) {
                appAds.preloadNativeNext(false, AdsManager.admobNativeId, AdsManager.facebookNativeUnitId, false);
                if (appAds.bannerType.equalsIgnoreCase("native")) {
                    String admobNative = AdsManager.admobNativeId;
                    String fbNativeBanner = AdsManager.facebookNativeBannerUnitId;

                    if (AdsManager.adsEnabled != 0 && appAds.nativeEnabled != 0) {
                        appAds.admobNativeId2 = admobNative;
                        appAds.facebookNativeBannerId = fbNativeBanner;

                        // The counter grows by one per pass, so two passes raise it by 2.
                        // buildPlatformList receives the new value, and only the first platform in
                        // its result is preloaded.
                        ++AdsManager.nativeBannerRequestCount;
                        appAds.nativeBannerPlatforms = appAds.buildPlatformList(AdsManager.nativeBannerRequestCount);

                        if (appAds.nativeBannerPlatforms.size() != 0) {
                            appAds.preloadNativeBanner((String) appAds.nativeBannerPlatforms.get(0));
                        }
                    }
                }
            }
        }

        // Bottom banner preload depends on the bottom type. For "banner" or "smart_banner" with
        // smartBannerEnabled 0, two of that type are preloaded, plus any other-type banners the
        // screens need. Any other combination counts both kinds over the screens with no upfront
        // pair.
        if (appAds.bannerMode == 1) {
            //: Banner Ad
            if (appAds.bannerType.equalsIgnoreCase("banner") && appAds.smartBannerEnabled == 0) {

                for (int i = 0; i < 2; i++) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, appAds.bannerType);
                }

                // screens whose bottom ad is a smart banner
                int smartBannerCount = AdsManager.countryScreen == 1 && AdsManager.countryBottomAds.equalsIgnoreCase("smart_banner") ? 1 : 0;
                if (AdsManager.privacyScreen == 1 && AdsManager.privacyBottomAds.equalsIgnoreCase("smart_banner")) {
                    smartBannerCount++;
                }

                if (AdsManager.languageScreen == 1 && AdsManager.languageBottomAds.equalsIgnoreCase("smart_banner")) {
                    smartBannerCount++;
                }

                if (AdsManager.permissionScreen == 1 && AdsManager.permissionBottomAds.equalsIgnoreCase("smart_banner")) {
                    smartBannerCount++;
                }

                if (AdsManager.extraScreen != 0 && AdsManager.extraBottomAds.equalsIgnoreCase("smart_banner")) {
                    smartBannerCount += AdsManager.extraScreen;
                }

                if (AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("smart_banner")) {
                    smartBannerCount += 1;
                }
                // At most two are loaded. For example, country on with a smart bottom plus
                // extraScreen 2 with a smart bottom gives 3, which still loads two.
                if (smartBannerCount >= 2) {
                    int i = 0;
                    do {
                        appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                        i++;
                    } while (i < 2);
                } else if (smartBannerCount == 1 && (AdsManager.firstBannerStatus == 1 || AdsManager.firstBannerStatus == 0 && CompatHolder.getInstance(appAds.context).isFirstTimeForExtraScreen())) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                } else if (smartBannerCount == 1 && AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("smart_banner")) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                }
            } else if (appAds.bannerType.equalsIgnoreCase("smart_banner") && appAds.smartBannerEnabled == 0) {

                for (int i = 0; i < 2; i++) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, appAds.bannerType);
                }

                // screens whose bottom ad is a regular banner
                int bannerCount = AdsManager.countryScreen == 1 && AdsManager.countryBottomAds.equalsIgnoreCase("banner") ? 1 : 0;
                if (AdsManager.privacyScreen == 1 && AdsManager.privacyBottomAds.equalsIgnoreCase("banner")) {
                    bannerCount++;
                }

                if (AdsManager.languageScreen == 1 && AdsManager.languageBottomAds.equalsIgnoreCase("banner")) {
                    bannerCount++;
                }

                if (AdsManager.permissionScreen == 1 && AdsManager.permissionBottomAds.equalsIgnoreCase("banner")) {
                    bannerCount++;
                }

                if (AdsManager.extraScreen != 0 && AdsManager.extraBottomAds.equalsIgnoreCase("banner")) {
                    bannerCount += AdsManager.extraScreen;
                }

                if (AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("banner")) {
                    bannerCount++;
                }

                if (bannerCount >= 2) {
                    int i = 0;
                    do {
                        appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                        i++;
                    } while (i < 2);
                } else if (bannerCount == 1 && (AdsManager.firstBannerStatus == 1 || AdsManager.firstBannerStatus == 0 && CompatHolder.getInstance(appAds.context).isFirstTimeForExtraScreen())) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                } else if (bannerCount == 1 && AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("banner")) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                }
            } else {

                // count regular and smart banners over all screens' bottom ads
                int bannerCount = 0;
                int smartBannerCount = 0;

                if (AdsManager.countryScreen == 1) {
                    if (AdsManager.countryBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount = 1;
                    } else if (AdsManager.countryBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount = 1;
                    }
                }

                if (AdsManager.privacyScreen == 1) {
                    if (AdsManager.privacyBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount++;
                    } else if (AdsManager.privacyBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount++;
                    }
                }

                if (AdsManager.languageScreen == 1) {
                    if (AdsManager.languageBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount++;
                    } else if (AdsManager.languageBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount++;
                    }
                }

                if (AdsManager.permissionScreen == 1) {
                    if (AdsManager.permissionBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount++;
                    } else if (AdsManager.permissionBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount++;
                    }
                }

                if (AdsManager.extraScreen != 0) {
                    if (AdsManager.extraBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount += AdsManager.extraScreen;
                    } else if (AdsManager.extraBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount += AdsManager.extraScreen;
                    }
                }

                if (AdsManager.exitScreen != 0) {
                    if (AdsManager.exitBottomAds.equalsIgnoreCase("banner")) {
                        bannerCount++;
                    } else if (AdsManager.exitBottomAds.equalsIgnoreCase("smart_banner")) {
                        smartBannerCount++;
                    }
                }

                // Each kind is then loaded on its own by the same rules, so up to four banners can
                // be queued here.
                if (bannerCount >= 2) {
                    for (int i = 0; i < 2; i++) {
                        appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                    }
                } else if (bannerCount == 1 && (AdsManager.firstBannerStatus == 1 || AdsManager.firstBannerStatus == 0 && CompatHolder.getInstance(appAds.context).isFirstTimeForExtraScreen())) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                } else if (bannerCount == 1 && AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("banner")) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "banner");
                }

                if (smartBannerCount >= 2) {
                    for (int i = 0; i < 2; i++) {
                        appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                    }
                } else if (smartBannerCount == 1 && (AdsManager.firstBannerStatus == 1 || AdsManager.firstBannerStatus == 0 && CompatHolder.getInstance(appAds.context).isFirstTimeForExtraScreen())) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                } else if (smartBannerCount == 1 && AdsManager.exitScreen != 0 && AdsManager.exitBottomAds.equalsIgnoreCase("smart_banner")) {
                    appAds.loadBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false, "smart_banner");
                }
            }
        }

        // Top smart banners are counted separately from the bottom slots and run whenever banner
        // preload is on, whatever the bottom type. Up to two are preloaded.
        if (appAds.bannerMode == 1) {
            //: Smart Banner
            int countBanner = 0;
            if (AdsManager.countryScreen == 1 && AdsManager.countryTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner = 1;
            }
            if (AdsManager.privacyScreen == 1 && AdsManager.privacyTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner++;
            }

            if (AdsManager.languageScreen == 1 && AdsManager.languageTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner++;
            }

            if (AdsManager.permissionScreen == 1 && AdsManager.permissionTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner++;
            }

            if (AdsManager.extraScreen != 0 && AdsManager.extraTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner = countBanner + AdsManager.extraScreen;
            }

            if (AdsManager.exitScreen != 0 && AdsManager.exitTopAds.equalsIgnoreCase("smart_banner")) {
                countBanner++;
            }

            if (countBanner >= 2) {
                int i = 0;
                do {
                    appAds.preloadSmartBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false);
                    i++;
                } while (i < 2);
            } else if (countBanner == 1)
                appAds.preloadSmartBanner(AdsManager.admobBannerId, AdsManager.facebookBannerId, false);
        }


        int isUpdate = 0;

        AdsManager updateManager = AdsManager.getInstance(adsBaseSplash.baseSplash);
        if (updateManager.updateAppStatus == 1) {
            String tempUpdate = updateManager.updateVersionCode;
            // The update list is comma separated and matched exactly against the decimal string of
            // updateVersion. For "12,15" with version 15, the parts are "12" and "15", so "15"
            // matches and the update dialog opens. With "12, 15", the second part is " 15" and
            // does not match.
            String[] arrOfStr = tempUpdate.split(",");
            try {
                if (Arrays.asList(arrOfStr).contains("" + updateVersion)) {
                    isUpdate = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isUpdate != 0) {
            Log.d(" 818181ActivitySplash---", "onUpdate: Update Dialog");
            // listener.delegate must be a SplashScreen, otherwise the cast throws
            // ClassCastException. The splash animation is hidden before the dialog opens.
            SplashScreen splashScreen = (SplashScreen) listener.delegate;
            splashScreen.animationView.setVisibility(View.GONE);
            SplashScreen activity = splashScreen.activity_;
            Dialog dialog = new Dialog(activity);
            // The dialog cannot be cancelled, so back presses and outside taps leave it open. In
            // this branch showAd is never called.
            dialog.setCancelable(false);
            View view = splashScreen.getLayoutInflater().inflate(R.layout.install_or_update_app_dialog, null);
            dialog.setContentView(view);
            TextView tvUpdate = view.findViewById(R.id.tvUpdate);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMsg = view.findViewById(R.id.tvMsg);
            TextView tvLabel = view.findViewById(R.id.tvLabel);
            tvUpdate.setText("Update Now");
            tvTitle.setText(splashScreen.getResources().getString(R.string.update_title_str));
            tvMsg.setText(splashScreen.getResources().getString(R.string.update_msg_str));
            tvLabel.setText(splashScreen.getResources().getString(R.string.update_label_str));
            // The button's behaviour is set entirely by ButtonClickListener with action 2.
            tvUpdate.setOnClickListener(new ButtonClickListener(splashScreen, 2));
            // Fully transparent, letting the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.create();
            dialog.show();
        } else {

            String redirectUrl = "";
            // A redirect applies only when its status is exactly 1. Otherwise the target stays
            // empty and the flow goes to showAd.
            if (AdsManager.getInstance(adsBaseSplash.baseSplash).appRedirectStatus == 1) {
                redirectUrl = AdsManager.getInstance(adsBaseSplash.baseSplash).newAppPackage;
            }

            // A null or empty package from the response also skips the redirect.
            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                Log.d(" 818181ActivitySplash---", "onRedirect: " + redirectUrl);
                SplashScreen splashScreen = (SplashScreen) listener.delegate;
                splashScreen.animationView.setVisibility(View.GONE);
                SplashScreen activity = splashScreen.activity_;
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                View view = splashScreen.getLayoutInflater().inflate(R.layout.install_or_update_app_dialog, null);
                dialog.setContentView(view);
                TextView tvUpdate = view.findViewById(R.id.tvUpdate);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvMsg = view.findViewById(R.id.tvMsg);
                TextView tvLabel = view.findViewById(R.id.tvLabel);
                tvUpdate.setText("Install Now");
                tvTitle.setText(splashScreen.getResources().getString(R.string.redirect_title_str));
                tvMsg.setText(splashScreen.getResources().getString(R.string.redirect_msg_str));
                tvLabel.setText(splashScreen.getResources().getString(R.string.redirect_label_str));
                // The new app package is handed to ClickAction as its target, with action 4.
                tvUpdate.setOnClickListener(new ClickAction(4, splashScreen, redirectUrl));
                // The same transparent window background as the update dialog, with the same
                // non-cancelable setup.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.create();
                dialog.show();
            } else {
                // The normal path: no update match and no redirect, so control returns to the
                // splash listener to show the ad.
                listener.showAd();
            }

        }

    }

    /**
     * Decrypts Base64-encoded AES/CBC/PKCS5 data. The key is taken as UTF-8 and must be 16, 24 or 32
     * bytes. The IV is the first block of iv as UTF-8, 16 bytes for AES. Any failure, including a
     * short key or IV, bad padding or bad Base64, is logged and returns null, so callers must
     * handle null.
     */
    public static String decryptResponse(String key, byte[] bytes, String iv) {

        // Logs the entry only. Neither the input nor the result is logged.
        Log.e("ActivityBaseSplash 818181", "getResponseString");
        try {

            // Cipher.getInstance returns a new object on each call, so concurrent decryptions do
            // not share state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key bytes are the UTF-8 encoding of the string. A character outside ASCII takes
            // several bytes and changes the key length, which decides AES-128, 192 or 256.
            final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // Reads exactly getBlockSize() bytes from offset 0. If iv is shorter than 16 bytes it
            // throws and falls through to null.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8), 0, cipher.getBlockSize());
            // Base64 DEFAULT accepts line breaks in the input.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            // doFinal removes the PKCS5 padding. The resulting bytes become a String in the
            // platform default charset, which is UTF-8 on Android.
            return new String(cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT)));
        } catch (Exception e) {
            // The message is logged before returning null. A null message prints as "null".
            Log.e("ActivityBaseSplash 818181", "getStaticNew: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

}
