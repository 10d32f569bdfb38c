package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import android.content.SharedPreferences;
import android.view.View;

import app.base.ActivityHolder;

/**
 * The onboarding permission page, in the form its callers reach it (its screen joins with the
 * onboarding).
 */
public class PermissionActivity extends ActivityHolder {
    public Binding binding;
    public SharedPreferences.Editor editor;

    /** The views the listeners reach. */
    public static final class Binding {
        public final View permissionSwitch;

        public Binding(View permissionSwitch) {
            this.permissionSwitch = permissionSwitch;
        }
    }
}
