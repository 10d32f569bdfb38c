/*
 * Walks SplashScreen's start-up paths in Robolectric. These are the first-launch route through the
 * language and intro screens, a later launch that skips them, and the root, developer-options and
 * offline dialogs. The suite also covers the update and redirect dialogs that the ad config can
 * ask for, and the permission page. Navigation is checked by reading the intent each activity
 * started, then building that activity by hand. Flags live in the FirstTimeLanguage preferences
 * and in AdsManager, and clearConfig resets the AdsManager flags after each test because the
 * singleton outlives it.
 */
package com.torvenix.speedtest.wifimonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import com.ads.sdk.Model.AdsResponseADS;
import com.ads.sdk.UiAds.ADSBaseSplash;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.IntroActivity;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.LanguageActivity;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.PermissionActivity;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsManager;
import app.download.CompatHelper;
import json.AdsResponseParser;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Application context used for the preferences, the settings, the package manager and the
     * manager singleton.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearConfig() {
        AdsManager manager = AdsManager.getInstance(app);
        manager.updateAppStatus = 0;
        manager.appRedirectStatus = 0;
        AdsManager.permissionScreen = 0;
    }

    /** Runs the main looper, in real time too, until the activity starts another one. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Up to 100 rounds of 200 ms of looper time plus a 50 ms real sleep, 20 simulated and 5
        // real seconds in all. Work finishing on background threads, such as the config request,
        // gets time to post its result. The method returns null if no activity was started.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Checks that the intent targets cls before building it, so a wrong screen fails here and
        // names both classes.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Dialog shownDialog() {
        // Only the latest dialog is checked; it must exist and still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunchAsksTheConfigThenGoesThroughLanguageAndIntroToTheMainScreen() throws Exception {
        // Starts the local server that answers the ads config request.
        Host.startAdsConfigServer();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        LanguageActivity language = open(next(splash), LanguageActivity.class);
        assertTrue(splash.isFinishing());
        // adsIdsCall is the config request, and isExecuted shows it was sent.
        assertTrue("the ads config was asked for", splash.adsIdsCall.isExecuted());
        // A row view that showed the stored language, reused for another one, loses the highlight.
        androidx.recyclerview.widget.RecyclerView list = language.findViewById(R.id.language_list);
        ui.adapters.CountryViewHolder row = (ui.adapters.CountryViewHolder) list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        list.getAdapter().onBindViewHolder(row, 1);
        // getCreatedFromResId reports which drawable resource the row's background was built from.
        assertEquals(R.drawable.language_border, shadowOf(row.itemLayout.getBackground()).getCreatedFromResId());

        ((android.view.ViewGroup) language.findViewById(R.id.language_list)).getChildAt(2).performClick();
        // Pressing done stores the language of the tapped third row, which must read back as es.
        language.findViewById(R.id.language_done).performClick();
        assertEquals("es", com.bumptech.glide.c_2.F(app));
        IntroActivity intro = open(shadowOf(language).getNextStartedActivity(), IntroActivity.class);
        // The intro's start button leads to the main screen once the looper has run.
        intro.findViewById(R.id.intro_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(shadowOf(intro).getNextStartedActivity(), StartMainScreen.class);
    }

    @Test
    public void laterLaunchSkipsTheLanguageAndIntroScreens() throws Exception {
        app.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).edit()
                .putBoolean("IsFirstTimeLanguage", true).putBoolean("isFirstTime", false).commit();
        // The stored flags say the language was chosen and the intro passed, so the splash goes
        // straight to IntroActivity. That screen finishes at once and hands on to the main screen.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        IntroActivity intro = open(next(splash), IntroActivity.class);
        assertTrue(intro.isFinishing());
        assertEquals(StartMainScreen.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRootManagerAppShowsTheRootDialogWhoseCloseEndsTheApp() {
        // A package with a root manager's name is installed, so the splash shows its root dialog.
        // Closing that dialog dismisses it and finishes the splash.
        PackageInfo supersu = new PackageInfo();
        supersu.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(supersu);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.tvClose).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void developerOptionsShowTheirDialogAndRetryChecksAgain() throws Exception {
        // With development_settings_enabled at 1, the splash shows the developer dialog. Retry
        // checks the setting again, so while the setting stays on the dialog comes back.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.dr_tv_Retry).performClick();
        assertTrue("still on: the dialog comes back", splash.developerDialog.isShowing());

        // With the setting off, Retry dismisses the dialog, and start-up goes on to launch the
        // next screen.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 0);
        dialog.findViewById(R.id.dr_tv_Retry).performClick();
        assertFalse(splash.developerDialog.isShowing());
        assertNotNull(next(splash));
    }

    @Test
    public void offlineShowsTheRetryDialogAndGoesOnByItselfOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the retry dialog appears and stays up through three seconds of
        // looper time.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog retry = shownDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(retry.isShowing());

        // Restoring the network with no tap lets the splash go on by itself and dismiss the
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertNotNull(next(splash));
        assertFalse(retry.isShowing());

        // A second offline launch tests the dialog's close button, which finishes that splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen second = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shownDialog().findViewById(R.id.dr_tv_Close).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void theConfigAsksForAnUpdateOrARedirect() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The update path is triggered with update_app_status 1 and the version list 5,7, while
        // applyAdsResponse gets 7 as its last argument.
        AdsResponseADS update = (AdsResponseADS) new AdsResponseParser().parse(
                "{\"app_config\":{\"counter_main\":\"0\",\"counter_inner\":\"0\",\"update_app_status\":1,\"update_version_code\":\"5,7\"}}");
        ADSBaseSplash.applyAdsResponse(splash, update, new CompatHelper(splash, 29), false, 7);
        Dialog dialog = shownDialog();
        assertEquals(splash.getString(R.string.update_title_str), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The update button opens the store page for the app's own package.
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(),
                shadowOf(splash).getNextStartedActivity().getDataString());

        // The redirect config names another package. The dialog then shows the redirect title, and
        // the same button opens that package's store page.
        AdsResponseADS redirect = (AdsResponseADS) new AdsResponseParser().parse(
                "{\"app_config\":{\"counter_main\":\"0\",\"counter_inner\":\"0\",\"new_app_redirect_status\":1,\"new_app_package\":\"org.example.moved\"}}");
        ADSBaseSplash.applyAdsResponse(splash, redirect, new CompatHelper(splash, 29), false, 7);
        dialog = shownDialog();
        assertEquals(splash.getString(R.string.redirect_title_str), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.moved",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void whenTheConfigAsksTheIntroShowsThePermissionPageFirst() {
        // permissionScreen 1 puts PermissionActivity between the intro and the main screen.
        AdsManager.permissionScreen = 1;
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.intro_start).performClick();
        PermissionActivity page = open(shadowOf(intro).getNextStartedActivity(), PermissionActivity.class);
        ((Switch) page.findViewById(R.id.permission_switch)).setChecked(true);
        // Host answers the permission request the page started by granting it, and the switch
        // stays on.
        Host.answerPermissions(page, shadowOf(page).getNextStartedActivity(), true);
        assertTrue(((Switch) page.findViewById(R.id.permission_switch)).isChecked());

        // Continue leads to the main screen and finishes both pages. It also records in
        // preferences that permission was asked and that the intro was seen.
        page.findViewById(R.id.permission_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(shadowOf(page).getNextStartedActivity(), StartMainScreen.class);
        assertTrue(intro.isFinishing() && page.isFinishing());
        assertTrue(app.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).getBoolean("IsFirstTimePermission", false));
        assertFalse("the intro is passed once", app.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }
}
