package app.permissions;

import android.app.Activity;

/**
 * Runtime permissions as ActivityCompat handles them: the request goes to the system, and its
 * answer comes back to the activity's onRequestPermissionsResult.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
