// Stand-in for Lottie's Logger: warnings go to the log.
package com.airbnb.lottie.utils;

import android.util.Log;

public final class Logger {
    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
