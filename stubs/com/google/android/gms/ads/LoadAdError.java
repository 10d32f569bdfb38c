// Stand-in for Google Mobile Ads' LoadAdError; the stand-ins only ever report "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** The ad service has no inventory here: failures arrive on the main looper, after the load call returns. */
    public static void postNoFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
