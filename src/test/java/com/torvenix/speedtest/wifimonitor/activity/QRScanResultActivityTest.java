/*
 * Opens the scan result screen with two kinds of extras. When "SSID" and "Password" come with the
 * "ScanResult" text, the wifi actions show. The test then copies the password and the result,
 * joins the network through WifiManager, saves the QR image as a PNG into the shared images
 * collection and shares the text. With only "ScanResult", the wifi actions are hidden but a QR
 * bitmap is still drawn. Native graphics mode gives real bitmap pixels, which both the saved PNG
 * bytes and the bitmap width depend on.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.torvenix.speedtest.wifimonitor.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRScanResultActivityTest {

    @Test
    public void wifiResultCopiesJoinsSavesAndShares() {
        Intent intent = new Intent().putExtra("ScanResult", "SSID: Home\nSecurity Type: WPA\nPassword: secret1")
                .putExtra("SSID", "Home").putExtra("Password", "secret1");
        QRScanResultActivity activity = Robolectric.buildActivity(QRScanResultActivity.class, intent).setup().get();
        assertEquals("SSID: Home\nSecurity Type: WPA\nPassword: secret1",
                ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifi_actions).getVisibility());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.findViewById(R.id.copy_password).performClick();
        assertEquals("secret1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.copy_result).performClick();
        // The second copy replaces the first on the clipboard, so only the latest clip is read.
        assertEquals(activity.resultText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wifi is switched on in the shadow manager first, and connect_wifi then adds a
        // configuration.
        wifi.setWifiEnabled(true);
        activity.findViewById(R.id.connect_wifi).performClick();
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", added.SSID);
        // The SSID and key are stored wrapped in double quotes, as WifiConfiguration expects.
        assertEquals("\"secret1\"", added.preSharedKey);

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The shadow resolver gives the first inserted row id 1, so the first image insert gets
        // this URI and its bytes land in png.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        activity.findViewById(R.id.save_qr).performClick();
        // The first four bytes are read as ISO-8859-1 so that each byte maps to one character;
        // 0x89 followed by "PNG" opens every PNG file.
        assertEquals("\u0089PNG", new String(png.toByteArray(), 0, 4, StandardCharsets.ISO_8859_1));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share_result).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.resultText, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void plainResultHidesWifiActionsAndShowsItsQrImage() {
        QRScanResultActivity activity = Robolectric.buildActivity(QRScanResultActivity.class,
                new Intent().putExtra("ScanResult", "just text")).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.wifi_actions).getVisibility());
        assertTrue(activity.qrBitmap.getWidth() > 0);
        activity.findViewById(R.id.back_btn).performClick();
        // Back finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
