/*
 * Decides at startup whether the app may continue, showing a blocking dialog when it must not.
 * onCreate sets the layout, caches the preferences, views and developer dialog, then calls
 * checkDeviceSecurity. That method runs a chain of root checks, which are skipped in debug builds;
 * if any check fires it shows a root dialog that cannot be cancelled. Otherwise, in a release
 * build with developer options on, it shows the developer-options dialog. Otherwise it either
 * shows a retry dialog and polls for connectivity when offline, or calls connectInstallReferrer
 * directly. openFirstScreen picks the language or intro screen from a stored flag.
 */
package com.torvenix.speedtest.wifimonitor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ads.sdk.UiAds.ADSBaseSplash;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.e_2;
import com.facebook.ads.BuildConfig;
import com.scottyab.rootbeer.RootBeerNative;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.IntroActivity;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.LanguageActivity;
import com.torvenix.speedtest.wifimonitor.Ads.NativeMethods;

import app.ads.ui.BackKeyListener;
import app.ads.ui.RetryClickListener;
import app.compat.CompatHolder;
import constants.RootLists;
import app.download.CompatHelper;
import security.RootChecker;
import app.ui.ButtonClickListener;
import callbacks.ClickAction;
import callbacks.ReconnectPoll;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;

public class SplashScreen extends ADSBaseSplash {

    /**
     * Private "FirstTimeLanguage" preferences, assigned in onCreate, so openFirstScreen must not
     * run before onCreate has set them.
     */
    public SharedPreferences firstTimePrefs;
    public TextView loaderText;

    /**
     * Holds this activity; the root dialog is created on it.
     */
    public SplashScreen activity_;
    public LottieAnimationView animationView;

    /**
     * Created in onCreate before checkDeviceSecurity runs; checkDeviceSecurity only configures and
     * shows it in the developer-options branch.
     */
    public Dialog developerDialog;

    /**
     * Each check runs only when every earlier one found nothing, so the shell commands are spawned
     * only after the cheaper lookups have come back negative; the first positive result decides
     * retorno.
     */
    @SuppressLint("ObsoleteSdkInt")
    public final void checkDeviceSecurity() {
        animationView.setVisibility(View.VISIBLE);
        // These three values play no part in the checks; they are passed on unchanged to the retry
        // listener, the reconnect poll and connectInstallReferrer.
        String nativeLibName = NativeMethods.a();
        String packageName = getApplicationContext().getPackageName();
        PackageManager manager = SplashScreen.this.getPackageManager();
        // Stays 0 if the package lookup fails, since that exception is only logged.
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(SplashScreen.this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        CompatHelper installRefferer = new CompatHelper(
                SplashScreen.this, 29
        );
        // Set before the branches below, because the network branch uses baseSplash as its Context
        // for the dialog, the preferences and the connectivity test.
        baseSplash = this;

        boolean retorno;

        // In debug builds no root check runs and retorno is false; the developer-options test
        // below is also skipped in debug builds, so those builds go straight to the network
        // branch.
        if (BuildConfig.DEBUG) {
            retorno = false;
        } else {
            RootChecker checker = new RootChecker(this);
            if (checker.hasAnyOf(new ArrayList<>(Arrays.asList(RootLists.rootIndicators)))) {
                retorno = true;
            } else if (checker.hasAnyOf(new ArrayList<>(Arrays.asList(RootLists.extraRootIndicators)))) {
                retorno = true;
            } else if (RootChecker.hasBinary("su")) {
                retorno = true;
            } else {
                // Build properties that indicate a debuggable or insecure system
                HashMap<String, String> buildProps = new HashMap<>();

                // Each key maps to the value that flags it. getprop prints lines like
                // "[ro.secure]: [0]", which contains the key and "[0]", so it is flagged;
                // "[ro.secure]: [1]" is not.
                buildProps.put("ro.debuggable", "1");
                buildProps.put("ro.secure", "0");
                String[] lines = null;
                try {
                    Process process;
                    process = Runtime.getRuntime().exec("getprop");
                    InputStream inputstream = process.getInputStream();
                    if (inputstream != null) {
                        // The "\\A" delimiter makes next() return the whole output as one token.
                        // Empty output throws NoSuchElementException, which is caught below, so
                        // lines stays null and no property is flagged.
                        // The process and its streams are released once its output is read.
                        try (Scanner scanner = new Scanner(inputstream)) {
                            lines = scanner.useDelimiter("\\A").next().split("\n");
                        } finally {
                            process.destroy();
                        }
                    }
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                }

                // Stays false when getprop failed or printed nothing, because lines is then null.
                boolean propsFound = false;
                if (lines != null) {
                    for (String line : lines) {

                        // Every key is tested on every line, and the scan does not stop at a
                        // match, so each matching property is logged.
                        for (String key : buildProps.keySet()) {
                            if (line.contains(key)) {
                                String value = buildProps.get(key);
                                value = "[" + value + "]";
                                if (line.contains(value)) {
                                    propsFound = true;
                                    e_2.z0(key + " = " + value + " detected!");
                                }
                            }
                        }

                    }
                }

                if (propsFound) {
                    retorno = true;
                } else {

                    // System paths that are mounted read-write
                    boolean found = false;

                    // Stays null if mount could not run or printed nothing, and then no path is
                    // flagged.
                    String[] arr = null;
                    try {
                        Process process = null;
                        process = Runtime.getRuntime().exec("mount");

                        InputStream inputstream = process.getInputStream();

                        if (inputstream != null) {
                            try (Scanner scanner = new Scanner(inputstream)) {
                                arr = scanner.useDelimiter("\\A").next().split("\n");
                            } finally {
                                process.destroy();
                            }
                        }

                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    }

                    if (arr != null) {
                        for (String line : arr) {
                            // Splits on single spaces. A line such as "/dev/block/dm-0 on /system
                            // type ext4 (ro,seclabel)" gives args[2] "/system" as the mount point
                            // and args[5] "(ro,seclabel)" as the options; lines with fewer than
                            // six fields are logged and skipped.
                            String[] args = line.split(" ");
                            if (args.length < 6) {
                                e_2.z("Error formatting mount line: " + line);
                                continue;
                            }

                            String mountPoint = args[2];
                            String mountOptions = args[5];
                            for (String pathToCheck : RootLists.systemPaths) {
                                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                    // Now check mount options for "rw" flag
                                    mountOptions = mountOptions.replace("(", "").replace(")", "");
                                    // After the parentheses are stripped, "(rw,seclabel)" splits
                                    // into "rw" and "seclabel", and the "rw" flag matches without
                                    // regard to case.
                                    String[] mountOptionArgs = mountOptions.split(",");
                                    for (String flag : mountOptionArgs) {
                                        if (flag.equalsIgnoreCase("rw")) {
                                            e_2.z0(pathToCheck + " path is mounted with rw permissions! " + line);
                                            found = true;
                                            // Leaves only the flag loop; the remaining paths and
                                            // mount lines are still scanned and logged.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (found) {
                        retorno = true;
                    } else if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                        retorno = true;
                    } else {

                        // Is "su" found via "which"
                        Process process = null;
                        found = false;
                        try {
                            // Any output line from "which su" counts as found; any Throwable,
                            // including a failure to start the process, counts as not found.
                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                            InputStream inputstream = process.getInputStream();
                            InputStreamReader inputreader = new InputStreamReader(inputstream);
                            BufferedReader in = new BufferedReader(inputreader);

                            // Only the first line is read; whether it is empty or not does not
                            // matter, only that it exists.
                            if (in.readLine() != null) {
                                found = true;
                            }
                            process.destroy();
                        } catch (Throwable t) {
                            if (process != null) process.destroy();
                            found = false;
                        }

                        if (found) {
                            retorno = true;
                        } else {

                            // Native check for su binaries, falls back to magisk binary lookup
                            boolean isRooted = false;
                            if (!RootBeerNative.a) {
                                isRooted = false;
                                e_2.z("We could not load the native library to test for root");
                            } else {
                                // Appends "su" to each directory, so an entry like "/system/bin/"
                                // becomes "/system/bin/su"; finalPaths has the same length and
                                // order as paths.
                                String[] paths = RootLists.binaryPaths();
                                String finalPaths[] = new String[paths.length];
                                int i = 0;
                                for (String path : paths) {
                                    finalPaths[i] = path + "su";
                                    i++;
                                }
                                RootBeerNative rootnative = new RootBeerNative();
                                try {
                                    rootnative.setLogDebugMessages(checker.logDebug);
                                    int returnval = rootnative.checkForRoot(finalPaths);

                                    // Any positive return marks the device rooted; zero or a
                                    // negative value does not, and an UnsatisfiedLinkError is
                                    // treated as not rooted.
                                    if (returnval > 0) {
                                        isRooted = true;
                                    }

                                } catch (UnsatisfiedLinkError e) {
                                    isRooted = false;
                                }
                            }

                            // The magisk lookup runs whenever the native check did not report
                            // root, including when it was skipped because RootBeerNative.a was
                            // false.
                            if (!isRooted) {
                                isRooted = RootChecker.hasBinary("magisk");
                            }

                            retorno = isRooted;
                        }
                    }
                }
            }
        }


        // The root dialog is built on the activity obtained from installRefferer.delegate, cast to
        // SplashScreen. It hides the animation, cannot be cancelled, and its only wired control is
        // tvClose.
        if (retorno) {
            SplashScreen screen = (SplashScreen) installRefferer.delegate;
            screen.animationView.setVisibility(View.GONE);
            Dialog rootDialog = new Dialog(screen.activity_);
            rootDialog.setCancelable(false);
            View rootView = screen.getLayoutInflater().inflate(R.layout.root_device_dialog, null);
            rootDialog.setContentView(rootView);
            ((TextView) rootView.findViewById(R.id.tvClose))
                    .setOnClickListener(new ClickAction(3, screen, rootDialog));
            rootDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            rootDialog.create();
            rootDialog.show();
        } else {
            Context context = baseSplash;
            // Developer options enabled
            if (!BuildConfig.DEBUG && Integer.valueOf(Build.VERSION.SDK) >= 17
                    && Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                    "development_settings_enabled", 0) != 0) {
                SplashScreen screen = (SplashScreen) installRefferer.delegate;
                screen.animationView.setVisibility(View.GONE);
                screen.developerDialog.setCancelable(false);
                View developerView = screen.getLayoutInflater().inflate(R.layout.developer_option_dialog, null);
                screen.developerDialog.setContentView(developerView);
                TextView updateBtn = developerView.findViewById(R.id.tvUpdate);
                TextView developerRetryBtn = developerView.findViewById(R.id.dr_tv_Retry);
                ((TextView) developerView.findViewById(R.id.tvTitle))
                        .setText(Html.fromHtml(screen.getResources().getString(R.string.developer_option_msg_str),
                                Html.FROM_HTML_MODE_COMPACT));
                // Both buttons share one listener class and are told apart by the mode argument, 0
                // for update and 1 for retry.
                updateBtn.setOnClickListener(new ButtonClickListener(screen, 0));
                developerRetryBtn.setOnClickListener(new ButtonClickListener(screen, 1));
                screen.developerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                screen.developerDialog.create();
                screen.developerDialog.show();
            } else {
                // Built every time this branch runs, but shown only when the device is offline and
                // count is 1.
                Dialog dialogFragment = new Dialog(baseSplash);
                dialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogFragment.setCancelable(false);
                dialogFragment.setContentView(R.layout.retry_dialog);
                Objects.requireNonNull(dialogFragment.getWindow()).
                        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView retryBtn, closeBtn;
                retryBtn = dialogFragment.findViewById(R.id.dr_tv_Retry);
                closeBtn = dialogFragment.findViewById(R.id.dr_tv_Close);
                dialogFragment.setOnKeyListener(new BackKeyListener(SplashScreen.this, dialogFragment));
                // Close finishes the splash activity as well as dismissing the dialog.
                closeBtn.setOnClickListener(v -> {
                    finish();
                    dialogFragment.dismiss();
                });
                retryBtn.setOnClickListener(new RetryClickListener(
                        SplashScreen.this, nativeLibName, packageName, versionCode, installRefferer));
                // Read from "CHECK_INTERNET" with a default of 1; any other stored value skips the
                // offline dialog even when there is no connection.
                count = ((SharedPreferences) CompatHolder.getInstance(baseSplash).target).getInt("CHECK_INTERNET", 1);
                handler = new Handler();
                networkPoll = new ReconnectPoll(this, dialogFragment, nativeLibName, packageName, versionCode, installRefferer);
                // When offline, the dialog is shown and networkPoll is posted after 1000 ms;
                // clearing the handler first keeps a second poll from being queued alongside an
                // earlier one.
                if (!ADSBaseSplash.isNetworkConnected(baseSplash) && count == 1) {
                    dialogFragment.show();
                    if (handler != null && networkPoll != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(networkPoll, 1000);
                    }
                } else {
                    // When online, or when count is not 1, pending callbacks are cleared and the
                    // flow goes straight on with the same values the retry path would use.
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    connectInstallReferrer(nativeLibName, packageName, versionCode, installRefferer);

                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Both calls get the incoming base Context before it is passed to super.attachBaseContext.
        com.bumptech.glide.c_2.r0(base,
                com.bumptech.glide.c_2.F(base));
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);
        PreferenceManager.getDefaultSharedPreferences(this);
        firstTimePrefs = getApplicationContext().getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE);

        activity_ = this;
        loaderText = findViewById(R.id.tvSplashLoaderText);
        animationView = findViewById(R.id.animation_view);
        // Must exist before checkDeviceSecurity, which may configure and show it right away.
        developerDialog = new Dialog(activity_);

        // Called last, because it makes animationView visible at once and may use developerDialog,
        // activity_ and the cached views.
        checkDeviceSecurity();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    public final void openFirstScreen() {
        // The flag defaults to false, so a first launch opens LanguageActivity with an empty
        // "Language" extra; once the flag is true, IntroActivity opens instead. This method
        // neither sets the flag nor finishes the splash.
        if (!firstTimePrefs.getBoolean("IsFirstTimeLanguage", false)) {
            Intent intent = new Intent(SplashScreen.this, LanguageActivity.class);
            intent.putExtra("Language", "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(SplashScreen.this, IntroActivity.class);
            startActivity(intent);
        }
    }

}
