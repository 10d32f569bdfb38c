package app.screen;

import android.app.Activity;

/**
 * The enter and exit hooks each screen calls: a screen fades in when it opens, and fades out when
 * back leaves it.
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static void prepare(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onExit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
