// Stand-in for a merged AndroidX permission helper: whether the location (and, from API 33, notification) permissions are granted.
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class d_2 {
    public static boolean u(Context context) {
        boolean granted = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        return granted && (Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);
    }
}
