/*
 * Handles the buttons of the QR scan result screen, with the kind given at construction picking
 * one action. The actions are copying the password or the scanned text to the clipboard, joining
 * the Wi-Fi network from the scanned ssid and password, saving the QR bitmap as a PNG in Pictures,
 * sharing the text, or going back. Each action reads its input from the activity's public fields
 * at click time, so those fields must be filled before the button is pressed.
 */
package app.speedtest.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.QRScanResultActivity;

import util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class QrScanResultClickListener implements View.OnClickListener {
    public final QRScanResultActivity activity;
    public final int kind;

    public QrScanResultClickListener(QRScanResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in return, so no case falls through into the next.
        switch (this.kind) {
            // Kind 0 places the activity's password on the clipboard under the label copied_text.
            case 0:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copied_text", activity.password));
                Toast.makeText(activity, "Password copied", Toast.LENGTH_LONG).show();
                return;
            case 1:
                // Kind 1 joins the network through the WifiManager of the application context.
                String ssid = activity.ssid;
                String password = activity.password;
                Context applicationContext = activity.getApplicationContext();
                WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
                // Nothing happens, and no message is shown, when the Wi-Fi service is missing or
                // Wi-Fi is off.
                if (wifiManager == null || !wifiManager.isWifiEnabled()) return;

                WifiConfiguration wifiConfig = new WifiConfiguration();
                // WifiConfiguration expects SSID and preSharedKey as quoted strings, so both are
                // wrapped in double-quote characters; for example, MyNet becomes "MyNet".
                wifiConfig.SSID = StringUtil.wrapQuoted("\"", ssid, "\"");
                wifiConfig.preSharedKey = StringUtil.wrapQuoted("\"", password, "\"");
                // addNetwork returns -1 when the system rejects the configuration, which ends the
                // attempt.
                int networkId = wifiManager.addNetwork(wifiConfig);
                if (networkId == -1) return;

                if (wifiManager.getConnectionInfo() != null) {
                    // Drops the current connection before switching to the new network.
                    wifiManager.disconnect();
                }
                // Passing true asks the system to disable other networks so that this one is
                // tried, and reconnect then starts the attempt.
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
                return;
            case 2:
                // Kind 2 saves the activity's QR bitmap as a lossless PNG (quality 100) under
                // Pictures/<app name>.
                Bitmap bitmap = activity.qrBitmap;
                int sdk = Build.VERSION.SDK_INT;
                try {
                    // From API 29 the image goes through MediaStore with a relative path instead
                    // of a file path.
                    if (sdk >= 29) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        // DATE_ADDED is stored in seconds, while DATE_TAKEN takes milliseconds.
                        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                        if (sdk >= 29) {
                            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        }
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name));
                        // IS_PENDING hides the entry from other apps until its bytes are written;
                        // the update further down clears it.
                        values.put(MediaStore.Images.Media.IS_PENDING, true);
                        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        try {
                            if (uri != null) {
                                OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);
                                // Try-with-resources closes the stream after compress, and a null
                                // resource is skipped by the language, which is why compress is
                                // guarded by the null check.
                                try (outputStream) {
                                    if (outputStream != null) {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    }
                                } catch (Exception e) {
                                    // A failed write drops the pending entry, and no success is
                                    // shown.
                                    e.printStackTrace();
                                    activity.getContentResolver().delete(uri, null, null);
                                    return;
                                }
                                // Clearing the pending flag makes the finished image visible in
                                // the gallery.
                                values.put(MediaStore.Images.Media.IS_PENDING, false);
                                activity.getContentResolver().update(uri, values, null, null);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // Before API 29 the PNG is written straight into the public Pictures
                        // folder, and the app folder is created first if it is missing.
                        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .getAbsolutePath() + "/" + activity.getString(R.string.app_name));
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        // Each file is named QR_ followed by the current time in milliseconds and
                        // .png.
                        File file = new File(directory, "QR_" + System.currentTimeMillis() + ".png");
                        // FileOutputStream throws FileNotFoundException when the file can't be
                        // opened; the outer catch turns that into a return without the toast.
                        OutputStream fileStream = new FileOutputStream(file);
                        try (fileStream) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed write removes the partial file and skips the toast.
                            file.delete();
                            return;
                        }
                        ContentValues fileValues = new ContentValues();
                        // Putting the absolute path in MediaStore's DATA column lets the gallery
                        // list the new file.
                        fileValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileValues);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                // This toast follows either branch once the image is written.
                Toast.makeText(activity, "" + activity.getString(R.string.saved_to_gallery), Toast.LENGTH_LONG).show();
                return;
            case 3:
                String text = activity.resultText;
                // Kind 3 shares the scanned text as plain text through the system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(intent, "Share : "));
                return;
            // Kind 4 copies the scanned text, not the password, to the clipboard.
            case 4:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copied_text", activity.resultText));
                Toast.makeText(activity, "Text copied", Toast.LENGTH_LONG).show();
                return;

            default:
                // Any other kind acts as the back button.
                activity.onBackPressed();
        }
    }
}
