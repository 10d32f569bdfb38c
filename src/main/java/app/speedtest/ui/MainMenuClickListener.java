/*
 * Handles taps on the main screen and its drawer menu, choosing the branch from the action index
 * fixed at construction. Actions 0 to 2 and 9 to 11 do no work themselves: they ask AdsManager for
 * an interstitial and pass a DeferredAction carrying this listener and the clicked view. The rest
 * act at once: open the start drawer, request permissions, open the app settings, share the store
 * link, open the store page or open the policy link in a custom tab. Any action outside 0 to 11
 * opens the Wi-Fi security screen.
 */
package app.speedtest.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.a0_2;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.content.ContextCompat;
import app.actions.DeferredAction;
import app.ads.AdsManager;
import app.permissions.PermissionUtils;
import com.torvenix.speedtest.wifimonitor.MyApp;
import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.AppSettingsActivity;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;
import com.torvenix.speedtest.wifimonitor.activity.WifiSecurityActivity;
import m.d_2;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final StartMainScreen screen;

    @Override
    public final void onClick(View view) {
        // Starts at 1, and only the policy branch clears it, when looking up the Chrome package
        // fails.
        int chromeInstalled = 1;
        switch (action) {
            case 0:
                // The deferred actions map to codes in order: 0, 1 and 2 become 21, 22 and 23, and
                // 9, 10 and 11 become 24, 25 and 26.
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(21, this, view), AdsManager.extraCount);
                return;
            case 1:
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(22, this, view), AdsManager.extraCount);
                return;
            case 2:
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(23, this, view), AdsManager.extraCount);
                return;
            case 3:
                {
                    // The push animation plays on the tapped view before the drawer is looked up.
                    view.startAnimation(screen.pushAnimation);
                    DrawerLayout drawerLayout = screen.drawerLayout;
                    // The start-edge drawer. With no such drawer attached, the click throws
                    // instead of doing nothing.
                    View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (drawerView == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(Gravity.START));
                    }
                    drawerLayout.o(drawerView);
                    return;
                }
            case 4:
                // The animation plays whether or not the permission request follows.
                view.startAnimation(screen.pushAnimation);
                // The permission request is made only while the check does not say granted. 123
                // is the request code passed with it.
                if (ContextCompat.checkSelfPermission(screen, String.valueOf(screen.permissions)) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.requestPermissions(screen, screen.permissions, 123);
                }
                return;
            case 5:
                screen.drawerLayout.c();
                // Opens AppSettingsActivity from the screen itself, with no ad first.
                screen.startActivity(new Intent(screen, AppSettingsActivity.class));
                return;
            case 6:
                {
                    int appCode = MyApp.appCode;
                    try {
                        // Builds a plain-text share whose subject is a tab and newline followed by
                        // the app name, and whose body has the store link built from the package
                        // name. Any exception while building or starting the chooser is swallowed,
                        // so a failure shows nothing.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT",
                                "\t\n" + screen.getResources().getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT",
                                "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                                + screen.getPackageName() + "\n\n");
                        screen.startActivity(Intent.createChooser(intent, "choose one"));
                    } catch (Exception e) {}
                    return;
                }
            case 7:
                {
                    screen.drawerLayout.c();
                    int appCode = MyApp.appCode;
                    Uri uri = Uri.parse("market://details?id=" + screen.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        screen.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(screen, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 8:
                {
                    screen.drawerLayout.c();
                    String text = AdsManager.policyLink;
                    // Nothing opens while AdsManager.policyLink is null or empty.
                    if (text != null && !text.isEmpty()) {
                        String url = AdsManager.policyLink;
                        int appCode = MyApp.appCode;
                        try {
                            // Opens the link in a custom tab, in Chrome when it is installed
                            PackageManager packageManager = screen.getPackageManager();
                            try {
                                // getPackageInfo throws NameNotFoundException when Chrome is not
                                // installed, which selects the second branch below.
                                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                            } catch (PackageManager.NameNotFoundException e) {
                                chromeInstalled = 0;
                            }
                            if (chromeInstalled != 0) {
                                // Both branches build the same tab intent with R.color.bg_color.
                                // The Chrome branch pins the package to com.android.chrome and
                                // launches from the activity, while the other leaves the package
                                // unset and launches from the application context. That context is
                                // why the new-task flag is set there.
                                d_2 builder = new d_2();
                                builder.b(screen.getResources().getColor(R.color.bg_color));
                                a0_2 customTabs = builder.a();
                                ((Intent) customTabs.j).setPackage("com.android.chrome");
                                ((Intent) customTabs.j).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                customTabs.v(screen, Uri.parse(url));
                            } else {
                                d_2 builder = new d_2();
                                builder.b(screen.getResources().getColor(R.color.bg_color));
                                a0_2 customTabs = builder.a();
                                ((Intent) customTabs.j).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                customTabs.v(screen.getApplicationContext(), Uri.parse(url));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 9:
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(24, this, view), AdsManager.extraCount);
                return;
            case 10:
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(25, this, view), AdsManager.extraCount);
                return;
            case 11:
                AdsManager.getInstance(screen).showInterstitial(screen, new DeferredAction(26, this, view), AdsManager.extraCount);
                return;
            default:
                // Reached by any action outside 0 to 11, including negative values.
                view.startAnimation(screen.pushAnimation);
                screen.startActivity(new Intent(screen, WifiSecurityActivity.class));
                return;
        }
    }

    /**
     * The action index picks the branch in onClick and stays fixed for this listener's lifetime.
     */
    public MainMenuClickListener(StartMainScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }
}
