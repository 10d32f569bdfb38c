/*
 * Sets the switch's starting state before attaching its listener, so that first setChecked
 * triggers nothing, and sends Continue through the interstitial gate. When request 1001 comes back
 * refused, the switch is reset in the same order: listener off, unchecked, listener back on.
 */
package com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;
import app.base.ActivityHolder;
import app.download.CompatHelper;
import app.speedtest.ui.PasswordOptionListener;

/**
 * The onboarding permission page: its switch asks for location (and notifications), Continue
 * goes through the interstitial gate to the main screen (CompatHelper's onComplete stores that
 * the page was passed).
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        binding = new Binding(findViewById(R.id.permission_switch));
        editor = getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).edit();
        ((SwitchCompat) binding.permissionSwitch).setChecked(com.bumptech.glide.d_2.u(this));
        ((SwitchCompat) binding.permissionSwitch).setOnCheckedChangeListener(new PasswordOptionListener(this, 4));
        findViewById(R.id.permission_continue).setOnClickListener(v ->
                AdsManager.getInstance(this).showInterstitial(this, new CompatHelper(this, 30), AdsManager.extraCount));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes only reach the superclass.
        if (requestCode != 1001) return;
        // An empty result, which Android gives for a cancelled request, counts as refused.
        boolean granted = grantResults.length > 0;
        // Every permission must be granted; one denial among several counts as refused.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) return;
        // Refused: the switch goes back off without asking again.
        SwitchCompat permissionSwitch = (SwitchCompat) binding.permissionSwitch;
        // Detached first: setChecked would otherwise call the listener and ask again.
        permissionSwitch.setOnCheckedChangeListener(null);
        permissionSwitch.setChecked(false);
        // A new listener of the same kind as in onCreate, so a later tap asks again.
        permissionSwitch.setOnCheckedChangeListener(new PasswordOptionListener(this, 4));
    }
}
