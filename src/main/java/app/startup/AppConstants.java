package app.startup;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.AnimationHolder;
import callback.MainCallback;

/**
 * Never instantiated; loading it initializes the shared interpolator holder and creates a Handler
 * on the main looper.
 */
public abstract class AppConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the shared interpolator makes sure its holder class is initialized first.
        LinearInterpolator interpolator = AnimationHolder.linearInterpolator;
        new Handler(Looper.getMainLooper(), new MainCallback(1));
    }

}
