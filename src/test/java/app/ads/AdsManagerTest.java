/*
 * Drives AdsManager's interstitial, slot, app-open and game-ad entry points from a bare
 * Robolectric activity. Each path must end with its callback run exactly once or its container
 * hidden. AdsManager keeps most of its configuration in static fields and a singleton, so setUp
 * clears the instance and resets every flag and unit id before each test, and useConfig then sets
 * the per-instance switches. The tests idle the main looper after each call, so posted and delayed
 * work runs before the assertions. The game-ad test feeds one GameDataADS entry and checks that
 * every surface showing it opens the entry's link through an ACTION_VIEW intent.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.sdk.Model.GameDataADS;
import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ads layer as the screens call it, run from a plain test activity (no screen that uses it is
 * in the build yet). The ad SDK stand-ins never fill, so every path must end in the app's fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * Loopback link carried by the game entry and used as the qureka URL; assertOpened compares
     * the data of the started intent against it.
     */
    private static final String GAME_LINK = "http://127.0.0.1:18090/game";
    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity serves both as the manager's context and as the host for the slot
        // layouts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the singleton makes getInstance build a new manager, so instance fields set by
        // an earlier test do not carry over; the statics below live on the class and need their
        // own reset.
        AdsManager.instance = null;
        AdsManager.gameDataList.clear();
        // Both ad networks are on and game ads are off, so the default tests walk the network
        // paths; only the game-ad test turns these around.
        AdsManager.adsEnabled = 1;
        AdsManager.admobEnabled = 1;
        AdsManager.facebookEnabled = 1;
        AdsManager.gameAdsEnabled = 0;
        AdsManager.interstitialPreload = 0;
        AdsManager.interstitialCounter = -1;
        AdsManager.currentPlatform = null;
        // Each placement gets a non-empty unit id; the tests pass these statics back into the show
        // calls, and no assertion reads their values.
        AdsManager.admobBannerId = AdsManager.admobNativeId = AdsManager.admobInterstitialId = "admob-unit";
        AdsManager.facebookBannerId = AdsManager.facebookNativeUnitId = "fb-unit";
        AdsManager.facebookNativeBannerUnitId = AdsManager.facebookInterstitialId = AdsManager.appOpenId = "unit";
        // Both network platforms are listed, so every slot test has a chain to walk through.
        useConfig("Admob,FacebookAudienceNetwork");
    }

    /**
     * Writes the per-instance config on the singleton: the platform list is one comma-separated
     * string, and each ad kind is switched on with 1. It returns the manager so a test can change
     * more fields afterwards.
     */
    private AdsManager useConfig(String platforms) {
        AdsManager manager = AdsManager.getInstance(activity);
        manager.platformsCsv = platforms;
        manager.interstitialEnabled = manager.bannerEnabled = manager.nativeEnabled = 1;
        manager.smartBannerEnabled = manager.appOpenEnabled = 1;
        manager.bannerType = "banner";
        manager.nativeSize = "medium";
        return manager;
    }

    /**
     * Advances the shadowed main looper by five simulated seconds, running every task posted or
     * delayed within that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Builds a LinearLayout holding one TextView and makes it the activity's content, so the slot
     * is attached and does not start empty. Each call replaces the previous content view.
     */
    private static LinearLayout slot(Activity activity) {
        LinearLayout ly = new LinearLayout(activity);
        ly.addView(new TextView(activity));
        activity.setContentView(ly);
        return ly;
    }

    @Test
    public void interstitialGateRunsTheCallbackOnceInEveryModeAndTurn() {
        // Each of the four modes is crossed with extraCount 0 and 2 and with three turns, 24 calls
        // in all, and each call must run its callback exactly once, whatever the mode picks.
        for (String mode : new String[] {"0", "appopen", "qureka", "unknown"}) {
            AdsManager.interstitialMode = mode;
            // Only the qureka mode gets a link; the others get an empty URL.
            AdsManager.qurekaUrl = mode.equals("qureka") ? GAME_LINK : "";
            for (int extraCount : new int[] {0, 2}) {
                AdsManager.extraCount = extraCount;
                for (int turn = 0; turn < 3; turn++) {
                    // A one-element array lets the lambda count its runs, because a captured local
                    // must be effectively final.
                    int[] completed = {0};
                    AdsManager.getInstance(activity).showInterstitial(activity, () -> completed[0]++, AdsManager.extraCount);
                    idle();
                    assertEquals(mode + " count " + extraCount + " turn " + turn, 1, completed[0]);
                }
            }
        }
        // An interstitial that fails to show full screen still lets the waiting caller go on.
        int[] closed = {0};
        AdsManager manager = AdsManager.getInstance(activity);
        manager.interstitialCallback = () -> closed[0]++;
        // Wraps an interstitial load callback for the same manager in the show callback and fires
        // its show failure directly with a null error. The manager's stored interstitialCallback
        // must then run once.
        new FullScreenAdCallback(new InterstitialLoadCallback(manager, 0), 0).onAdFailedToShowFullScreenContent(null);
        assertEquals(1, closed[0]);
    }

    @Test
    public void adSlotsWalkTheFallbackChainAndEndHidden() {
        // Each slot gets its primary and fallback unit ids in order. Because nothing fills, every
        // slot must end GONE.
        AdsManager manager = AdsManager.getInstance(activity);
        LinearLayout top = slot(activity), bottom = slot(activity), analyzer = slot(activity);
        manager.showAdByType(top, "native", AdsManager.admobNativeId, AdsManager.facebookNativeUnitId,
                AdsManager.facebookBannerId, AdsManager.admobBannerId);
        manager.showBannerByType(bottom, AdsManager.admobBannerId, AdsManager.facebookBannerId,
                AdsManager.admobNativeId, AdsManager.facebookNativeBannerUnitId);
        manager.showNativeWithRecord(analyzer, AdsManager.admobNativeId, AdsManager.facebookNativeUnitId);
        idle();
        FrameLayout banner = new FrameLayout(activity);
        View placeholder = new View(activity);
        // The collapsible banner takes its own FrameLayout and placeholder, and the frame is
        // checked along with the three slots.
        manager.showCollapsibleBanner(new ImageView(activity), activity, AdsManager.admobBannerId, banner, placeholder);
        idle();
        for (View view : new View[] {top, bottom, analyzer, banner}) {
            assertEquals(view.toString(), View.GONE, view.getVisibility());
        }
        // After all the failures, neither the platform record nor the interstitial platform list
        // may hold an entry.
        assertEquals(0, manager.platformRecord.size());
        assertEquals(0, manager.interstitialPlatforms.size());
    }

    @Test
    public void appOpenWithFallbackProceeds() {
        int[] proceeded = {0};
        // The first call runs with admob on and the second with it off. Each must run the proceed
        // callback once, so the count goes from 1 to 2.
        AdsManager.getInstance(activity).showAppOpenWithFallback(() -> proceeded[0]++, AdsManager.appOpenId);
        idle();
        assertEquals(1, proceeded[0]);

        AdsManager.admobEnabled = 0;
        AdsManager.getInstance(activity).showAppOpenWithFallback(() -> proceeded[0]++, AdsManager.appOpenId);
        idle();
        assertEquals(2, proceeded[0]);
    }

    @Test
    public void gameAdsShowTheGameAndATapOpensItsLink() {
        // Only game ads are on: both networks are disabled, and the platform list below is just
        // Qureka.
        AdsManager.gameAdsEnabled = 1;
        AdsManager.admobEnabled = AdsManager.facebookEnabled = 0;
        // One game entry; the assertions look for its name, Quiz Play, and its link.
        AdsManager.gameDataList.add(new GameDataADS("Quiz Play", "Win coins", GAME_LINK, "", "", "", "", "Play"));
        AdsManager manager = useConfig("Qureka");

        // The main screen's top slot takes the ad type the config set.
        manager.bannerType = "native";
        // Building the real main screen makes it fill its top container. With bannerType set to
        // native, the game is drawn in the native layout, whose app-name view must show the
        // entry's name.
        View top = Robolectric.buildActivity(StartMainScreen.class).setup().get().findViewById(R.id.la_ll_AdContainer1);
        assertEquals("Quiz Play", ((TextView) top.findViewById(R.id.lcna_tv_AppName)).getText().toString());
        // Tapping the install button must start a view of the entry's link.
        top.findViewById(R.id.lcna_tv_InstallNow).performClick();
        assertOpened(GAME_LINK);

        LinearLayout bottom = slot(activity);
        manager.showBannerByType(bottom, AdsManager.admobBannerId, AdsManager.facebookBannerId,
                AdsManager.admobNativeId, AdsManager.facebookNativeBannerUnitId);
        // The bottom slot draws the game as a banner image, and tapping it opens the same link.
        bottom.findViewById(R.id.lcbg_img_BannerGame).performClick();
        assertOpened(GAME_LINK);

        int[] proceeded = {0};
        // The app-open fallback shows the game in a dialog. The proceed count is read only after
        // its call-to-action is tapped and the looper idles, and that tap must also open the link.
        manager.showAppOpenWithFallback(() -> proceeded[0]++, AdsManager.appOpenId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Quiz Play", ((TextView) dialog.findViewById(R.id.laog_tv_GameName)).getText().toString());
        dialog.findViewById(R.id.laog_btn_CTA1).performClick();
        idle();
        assertEquals(1, proceeded[0]);
        assertOpened(GAME_LINK);
    }

    private static void assertOpened(String link) {
        // Pops the next activity start recorded on the application. Each assertOpened call
        // consumes one start, so each check needs its own launch.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }
}
