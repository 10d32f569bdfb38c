/*
 * Shows details of the current Wi-Fi connection on a screen with a circular gauge and a grid of
 * text views. onCreate binds the views and asks for coarse and fine location.
 * onRequestPermissionsResult then checks, in order, that Wi-Fi is on, that it is connected and
 * that GPS is enabled, showing a dialog or toast when a check fails, and otherwise calls
 * startTimer. updateWifiInfo reads WifiManager and DhcpInfo into the views, uses
 * getLocalSubnetMask and prefixToNetmask for the mask, and sets the gauge. The timer reference is
 * kept so that back navigation and onDestroy can cancel it.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.speedtest.wifimonitor.ArcSeekBar;
import com.torvenix.speedtest.wifimonitor.R;

import app.ads.AdsManager;

import app.base.ActivityHolder;
import app.base.BackClickListener;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import app.speedtest.ui.StrengthTimer;
import app.speedtest.ui.WifiSettingsDialogClickListener;

import prefs.PreferenceStore;

import app.screen.ScreenHelper;

import settings.SettingsStore;

import app.permissions.PermissionUtils;

public class WiFiStrengthActivity extends ActivityHolder {

    /**
     * Duration in milliseconds passed to every startTimer call in this class; set once in the
     * constructor.
     */
    public final int timerDurationMs;
    /**
     * Coarse signal bucket from 0 to 4, derived from RSSI in updateWifiInfo and mapped to a label
     * there.
     */
    public int signalLevel;
    /**
     * Signal as 0 to 100, shown both on the gauge and as text.
     */
    public int signalPercent;
    public WifiInfo wifiInfo;
    public DhcpInfo dhcpInfo;
    public TextView strengthView, linkSpeedView, ipAddressView, macAddressView, rssiView, signalStrengthView, networkNameView, gatewayView, subnetMaskView, bssidView, hiddenNetworkView, frequencyView, channelView, dnsView;
    public Animation slideAnimation;
    public ArcSeekBar circleProgress;
    /**
     * Null until startTimer runs, which happens only after a permission result, so every cancel
     * checks for null first.
     */
    public CountDownTimer strengthTimer;

    public WiFiStrengthActivity() {
        timerDurationMs = 700;
    }

    /**
     * Calls the superclass onBackPressed rather than this class's override, so the timer is not
     * cancelled twice and the calls do not recurse; the exit transition is set after the back
     * navigation.
     */
    public final void exitActivity() {
        super.onBackPressed();
        ScreenHelper.onExit(this);
    }

    @Override
    public final void onBackPressed() {
        // Stops the timer before leaving so it does not keep running once the screen is gone.
        if (strengthTimer != null) {
            strengthTimer.cancel();
        }
        // Both branches leave the screen; the only difference is that this one also stores
        // REMOVE_ADS as false.
        if (PreferenceStore.getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            SettingsStore.getInstance().putBoolean("REMOVE_ADS", false);
            exitActivity();
        } else {
            exitActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_wifi_strength);
        AdsManager.getInstance(this).showAdByType(
                findViewById(R.id.la_ll_AdContainer1),
                AdsManager.getInstance(this).bannerType,
                AdsManager.admobNativeId,
                AdsManager.facebookNativeUnitId,
                AdsManager.facebookBannerId,
                AdsManager.admobBannerId);
        AdsManager.getInstance(this).showCollapsibleBanner(
                findViewById(R.id.bannercallpsimageload),
                this,
                AdsManager.admobBannerId,
                findViewById(R.id.bannerLay),
                findViewById(R.id.viewBanner));

        PreferenceManager.getDefaultSharedPreferences(this);

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new BackClickListener(this, 10));
        strengthView = findViewById(R.id.strength_val);
        circleProgress = findViewById(R.id.circleProgress);
        networkNameView = findViewById(R.id.txtNombreRed);
        rssiView = findViewById(R.id.txtRssi);
        signalStrengthView = findViewById(R.id.txtIntensidadSignal);
        linkSpeedView = findViewById(R.id.txtVelocidad);
        ipAddressView = findViewById(R.id.txtDireccionIP);
        macAddressView = findViewById(R.id.txtDireccionMAC);
        gatewayView = findViewById(R.id.txtPuertoEnlace);
        subnetMaskView = findViewById(R.id.txtMascaraSubred);
        bssidView = findViewById(R.id.txtBSSID);
        hiddenNetworkView = findViewById(R.id.txtRedOculta);
        frequencyView = findViewById(R.id.txtFrecuencia);
        channelView = findViewById(R.id.txtCanal);
        dnsView = findViewById(R.id.txtDNS);

        // Request code 1 must match the check in onRequestPermissionsResult. The network name and
        // BSSID are read only with fine location.
        PermissionUtils.requestPermission(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 1 used in onCreate; other codes only reach the superclass.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                // With Wi-Fi off, the settings dialog is shown and the method returns without
                // starting the timer.
                if (!wifiManager.isWifiEnabled()) {
                    final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
                    dialog.setContentView(R.layout.wifi_alert_dialog);
                    ((TextView) dialog.findViewById(R.id.txtTituloAlerta)).setText(this.getResources().getString(R.string.app_name));
                    ((TextView) dialog.findViewById(R.id.txtResumenAlerta)).setText(this.getResources().getString(R.string.conexion_wifi));
                    ((TextView) dialog.findViewById(R.id.ok_btn)).setOnClickListener(new WifiSettingsDialogClickListener(this, dialog, 0));
                    ((TextView) dialog.findViewById(R.id.cancel_btn)).setOnClickListener(new WifiSettingsDialogClickListener(this, dialog, 1));
                    dialog.show();
                    return;
                } else {
                    ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Not connected: a toast is shown and the timer is not started.
                    if (!mWifi.isConnected()) {
                        Toast.makeText(this, this.getResources().getString(R.string.no_conectado), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    // With GPS on, the timer starts at once and the method returns, so the GPS
                    // dialog below is skipped.
                    if (gps_enabled) {
                        startTimer(timerDurationMs);
                        return;
                    }
                    final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
                    dialog.setContentView(R.layout.wifi_alert_dialog);

                    ((LottieAnimationView) dialog.findViewById(R.id.animacionLottie)).setAnimation("gps.json");

                    ((TextView) dialog.findViewById(R.id.txtTituloAlerta)).setText(this.getResources().getString(R.string.app_name));
                    ((TextView) dialog.findViewById(R.id.txtResumenAlerta)).setText(this.getResources().getString(R.string.activar_gps));
                    ((TextView) dialog.findViewById(R.id.ok_btn)).setOnClickListener(new WifiSettingsDialogClickListener(this, dialog, 2));
                    ((TextView) dialog.findViewById(R.id.cancel_btn)).setOnClickListener(new WifiSettingsDialogClickListener(this, dialog, 3));
                    // There is no return after this dialog, so control falls through to startTimer
                    // below while the dialog is open.
                    dialog.show();
                }
            }
            // Also reached when permission is denied or the results are empty, so the timer starts
            // in that case too.
            startTimer(timerDurationMs);
        }
    }

    public final void updateWifiInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        this.wifiInfo = wifiManager.getConnectionInfo();
        // Maps RSSI linearly from -100 to -50 dBm onto 0 to 100 and clamps at both ends; the
        // integer product is divided by the float 50 and truncated. Example: -75 gives 100 × 25 /
        // 50 = 50, and -51 gives 98.
        this.signalPercent = wifiInfo.getRssi() <= -100 ? 0 : wifiInfo.getRssi() < -50 ? (int) (100 * (wifiInfo.getRssi() - (-100)) / (-50.0f - (-100))) : 100;
        // Same mapping onto 0 to 4, so only -50 and above reaches 4. Example: -75 gives 2, and -51
        // gives 3.92, truncated to 3.
        this.signalLevel = wifiInfo.getRssi() <= -100 ? 0 : wifiInfo.getRssi() < -50 ? (int) (4 * (wifiInfo.getRssi() - (-100)) / (-50.0f - (-100))) : 4;

        this.dhcpInfo = wifiManager.getDhcpInfo();
        // A null SSID, BSSID or DhcpInfo throws here, and the catch below blanks every text field
        // instead.
        try {
            this.networkNameView.setText(wifiInfo.getSSID().replace("\"", ""));
            this.rssiView.setText(wifiInfo.getRssi() + " dBm");
            if (signalLevel == 0) {
                this.signalStrengthView.setText(this.getResources().getString(R.string.sin_cobertura));
            } else if (signalLevel == 1) {
                this.signalStrengthView.setText(this.getResources().getString(R.string.baja_cobertura));
            } else if (signalLevel == 2) {
                this.signalStrengthView.setText(this.getResources().getString(R.string.buena));
            } else if (signalLevel == 3) {
                this.signalStrengthView.setText(this.getResources().getString(R.string.muy_buena));
            } else if (signalLevel == 4) {
                this.signalStrengthView.setText(this.getResources().getString(R.string.excelente));
            } else {
                this.signalStrengthView.setText(this.getResources().getString(R.string.desconocido));
            }
            this.linkSpeedView.setText(wifiInfo.getLinkSpeed() + " Mbps");
            this.ipAddressView.setText(Formatter.formatIpAddress(wifiInfo.getIpAddress()));

            String macAddress = "";
            try {
                // Reads the MAC through a fresh connection-info call; any exception leaves the
                // empty string in place.
                macAddress = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            } catch (Exception e) {
            }
            this.macAddressView.setText(macAddress);

            this.gatewayView.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
            this.subnetMaskView.setText(this.getLocalSubnetMask());
            this.bssidView.setText(wifiInfo.getBSSID().toUpperCase());
            if (wifiInfo.getHiddenSSID()) {
                this.hiddenNetworkView.setText(this.getResources().getString(R.string.si));
            } else {
                this.hiddenNetworkView.setText(this.getResources().getString(R.string.no));
            }
            this.frequencyView.setText(wifiInfo.getFrequency() + " MHz");
            // Channel number derived from the frequency in MHz
            int numeroCanal;
            // Channel 14 at 2484 MHz is not 5 MHz from the other 2.4 GHz channels, so it is
            // special-cased.
            if (wifiInfo.getFrequency() == 2484) {
                numeroCanal = 14;
            } else if (wifiInfo.getFrequency() < 2484) {
                // 2.4 GHz band: for example, 2437 MHz gives (2437 − 2407) / 5 = 6.
                numeroCanal = (wifiInfo.getFrequency() - 2407) / 5;
            } else {
                // 5 GHz band: for example, 5180 MHz gives 1036 − 1000 = 36.
                numeroCanal = wifiInfo.getFrequency() / 5 - 1000;
            }
            this.channelView.setText(String.valueOf(numeroCanal));
            this.dnsView.setText(Formatter.formatIpAddress(dhcpInfo.dns1) + "\n" + Formatter.formatIpAddress(dhcpInfo.dns2));
        } catch (NullPointerException e) {
            this.networkNameView.setText("");
            this.rssiView.setText("");
            this.signalStrengthView.setText("");
            this.linkSpeedView.setText("");
            this.ipAddressView.setText("");
            this.macAddressView.setText("");
            this.gatewayView.setText("");
            this.subnetMaskView.setText("");
            this.bssidView.setText("");
            this.hiddenNetworkView.setText("");
            this.frequencyView.setText("");
            this.channelView.setText("");
            this.dnsView.setText("");
        }
        this.circleProgress.setProgress(this.signalPercent);
        this.strengthView.setText("" + this.signalPercent);
        Log.e("FadeMove", "procesoActualizarIntensidadWifi: " + this.signalPercent);
    }

    /**
     * Returns the mask of the up interface address that the Wi-Fi connection holds. Falls back to
     * the "desconocido" string if none is found or an exception is thrown.
     */
    public final String getLocalSubnetMask() {
        String mascara = this.getResources().getString(R.string.desconocido);
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf.isUp()) {
                    for (InterfaceAddress interfaceAddress : intf.getInterfaceAddresses()) {
                        InetAddress inetAddress = interfaceAddress.getAddress();
                        // Matches by comparing the interface address string with the dotted form
                        // of the Wi-Fi IPv4 address, so IPv6 entries never match; if several
                        // match, the last one wins.
                        if (inetAddress.getHostAddress().equals(Formatter.formatIpAddress(wifiInfo.getIpAddress()))) {
                            mascara = prefixToNetmask(interfaceAddress.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return mascara;
    }

    // Converts a network prefix length into a dotted IPv4 netmask
    public static String prefixToNetmask(int longitudPrefijo) {
        String mascara = "";
        // Keeps the top prefix-length bits set. Java uses only the low five bits of the shift
        // distance, so a prefix of 0 shifts by 0 and gives 255.255.255.255.
        int bits = 0xFFFFFFFF << (32 - longitudPrefijo);
        int[] bytes = new int[4];
        for (int i = 0; i < 4; i++) {
            // Stores the lowest byte last, so a prefix of 24 (0xFFFFFF00) yields 255, 255, 255, 0;
            // the mask removes the sign bits brought in by the arithmetic shift.
            bytes[3 - i] = (bits >> (i * 8)) & 0xFF;
        }
        mascara = mascara + bytes[0];
        for (int i = 1; i < 4; i++) {
            mascara = mascara + '.' + bytes[i];
        }
        return mascara;
    }

    public final void startTimer(int duracion) {
        // Keeps the started timer so onBackPressed and onDestroy can cancel it; a second call
        // replaces the reference without cancelling the earlier timer.
        strengthTimer = new StrengthTimer(this, duracion).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the activity is destroyed by any route other than back
        // navigation.
        if (strengthTimer != null) {
            strengthTimer.cancel();
        }
    }
}
