/*
 * Scans a QR code, either from the camera preview or from an image the user picks, and passes the
 * decoded text to QRScanResultActivity. A picked image comes back in onActivityResult, where it is
 * turned into a pixel array, binarized and decoded. Text that contains "WIFI" is kept in
 * scannedText, parsed into WifiCredentials and sent to showWifiResult. When no SSID was found,
 * showWifiResult parses scannedText as a MeCard instead. The scanner preview starts in onResume
 * and after the camera permission is granted, and its resources are released in onPause.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.budiyev.android.codescanner.CodeScannerView;
import com.torvenix.speedtest.wifimonitor.R;

import app.actions.ActionRunnable;

import androidx.core.content.ContextCompat;

import app.permissions.PermissionUtils;

import app.base.ActivityHolder;
import app.base.WifiCredentials;

import app.imaging.ImageBinarizer;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.ScannerSession;

import app.screen.ScreenHelper;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import codec.decode.ImageDecoder;
import com.google.zxing.FormatException;
import codec.decode.LuminanceFrame;
import k5.NotFoundException;

import codec.image.BinaryImage;

import model.contact.MeCardContact;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import app.speedtest.ui.QrScanClickListener;

public class QrScanActivity extends ActivityHolder {

    /**
     * Built in onCreate. onResume, onPause and the permission callback all use it afterwards.
     */
    public CodeScanner codeScanner;
    public ImageView selectImageView;
    /**
     * The last raw decoded text. showWifiResult's fallback parses it as a MeCard or forwards it
     * unchanged.
     */
    public String scannedText;

    /**
     * Drops the "MECARD:" prefix and the ";;" pairs, splits the rest on ";", and copies the N,
     * TEL, EMAIL, URL and NOTE values into a new contact. Unknown keys and parts without a ':' are
     * ignored, and a repeated key keeps its last value. For example, "MECARD:N:Ann;TEL:123;;"
     * becomes "N:Ann;TEL:123", which gives name "Ann" and phone "123".
     */
    public static MeCardContact parseMeCard(String qrCodeText) {
        MeCardContact contact = new MeCardContact();

        // Both replace calls act on every occurrence in the text, not only the ones at the ends.
        qrCodeText = qrCodeText.replace("MECARD:", "").replace(";;", "");

        Log.d("MeCardParsing", "Cleaned MeCard Text: " + qrCodeText);

        String[] parts = qrCodeText.split(";");

        for (String part : parts) {
            // Split at the first ":" only, so a value such as "http://..." stays whole.
            String[] keyValue = part.split(":", 2);
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String value = keyValue[1];

                Log.d("MeCardParsing", "Key: " + key + ", Value: " + value);

                switch (key) {
                    case "N":
                        contact.name = value;
                        break;
                    case "TEL":
                        contact.phone = value;
                        break;
                    case "EMAIL":
                        contact.email = value;
                        break;
                    case "URL":
                        // The URL is percent-decoded as UTF-8, so "a%20b" becomes "a b" and "+"
                        // becomes a space. If the encoding exception is thrown, it is only printed
                        // and website keeps its earlier value.
                        try {
                            contact.website = URLDecoder.decode(value, StandardCharsets.UTF_8.toString());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "NOTE":
                        contact.note = value;
                }
            }
        }

        return contact;
    }

    /**
     * Removes "WIFI:" and the ";;" pairs, then splits on ";" and reads S, T and P only from parts
     * that split on ':' into exactly two pieces. For example, "WIFI:S:Home;T:WPA;P:pw;;" gives
     * ssid "Home", securityType "WPA" and password "pw". Fields that are not present keep whatever
     * the new WifiCredentials starts with.
     */
    public static WifiCredentials parseWifi(String qrCode) {
        WifiCredentials wifi = new WifiCredentials(23);

        qrCode = qrCode.replace("WIFI:", "").replace(";;", "");

        String[] parts = qrCode.split(";");

        for (String part : parts) {
            String[] keyValue = part.split(":");
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String value = keyValue[1];

                switch (key) {
                    case "S":
                        wifi.ssid = value;
                        break;
                    case "T":
                        wifi.securityType = value;
                        break;
                    case "P":
                        wifi.password = value;
                }
            }
        }

        return wifi;
    }

    /**
     * Routes on the SSID. A non-null SSID sends a formatted summary, plus the raw Password and
     * SSID extras, to the result screen. Otherwise the stored scannedText is handled as a MeCard
     * or as plain text.
     */
    public final void showWifiResult(WifiCredentials result) {
        System.out.println("SSID: " + result.ssid);
        System.out.println("Security Type: " + result.securityType);
        // The console and log copies mask the password as "****", while a null password still
        // prints as "null".
        System.out.println("Password: " + (result.password == null ? null : "****"));

        Log.e("FadeMove", "getSsid: " + result.ssid);
        Log.e("FadeMove", "getSecurityType: " + result.securityType);
        Log.e("FadeMove", "getPassword: " + (result.password == null ? null : "****"));

        if (result.ssid != null){
            // The ScanResult text, unlike the logs, carries the password unmasked.
            Intent intent = new Intent(QrScanActivity.this, QRScanResultActivity.class)
                    .putExtra("ScanResult", "SSID: " + result.ssid
                            + "\nSecurity Type: " + result.securityType
                            + "\nPassword: " + result.password)
                    .putExtra("Password", result.password)
                    .putExtra("SSID", result.ssid);
            startActivity(intent);
            // Finishing here means Back from the result screen does not return to the scanner.
            finish();
        }else{
            // Both scan paths (camera and gallery) store scannedText before routing here.
            MeCardContact contact = null;
            if (scannedText != null) {
                contact = parseMeCard(scannedText);
                Log.e("FadeMove", "main2: " + scannedText);
            }

            System.out.println("Name: " + contact.name);
            System.out.println("Phone Number: " + contact.phone);
            System.out.println("Website: " + contact.website);
            System.out.println("Email: " + contact.email);
            System.out.println("Note: " + contact.note);

            Log.e("FadeMove", "contact.getName(): " + contact.name);

            Intent intent;
            // A contact summary is sent only when name, phone, email and note are all non-null.
            // The website is neither required nor shown, and in any other case the raw scannedText
            // is forwarded.
            if (contact.name != null && contact.phone != null && contact.email != null && contact.note != null) {
                intent = new Intent(QrScanActivity.this, QRScanResultActivity.class).putExtra("ScanResult", "Name: " + contact.name
                        + "\nPhone Number: " + contact.phone
                        + "\nEmail: " + contact.email
                        + "\nNote: " + contact.note);
            } else {
                intent = new Intent(QrScanActivity.this, QRScanResultActivity.class).putExtra("ScanResult", scannedText);
                Log.e("FadeMove", "printContact: " + scannedText);
            }
            startActivity(intent);
            finish();
        }


    }

    /**
     * Handles only the image-pick result that comes back with request code 100 and RESULT_OK.
     * Every other result is passed to super and otherwise ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            Log.e("FadeMove", "selectedImage: " + selectedImage);
            InputStream imageStream = null;

            // The catch blocks fill this in for the toast after the finally block. The success
            // path and the empty-text path return before that toast.
            String errorMessage = "";
            try {
                imageStream = getContentResolver().openInputStream(selectedImage);
            } catch (FileNotFoundException e) {
                Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            try {
                // If the stream could not be opened, or the data is not an image, bMap is null.
                // The next line's NullPointerException then ends up in the "Something went wrong"
                // branch.
                Bitmap bMap = BitmapFactory.decodeStream(imageStream);
                // One ARGB int per pixel, with a row stride equal to the width; a 400×300 image
                // gives 120000 entries.
                int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
                bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());
                LuminanceFrame frame = new LuminanceFrame(bMap.getWidth(), bMap.getHeight(), intArray);
                BinaryImage bitmap = new BinaryImage(new ImageBinarizer(frame));
                ImageDecoder reader = new ImageDecoder();
                // try to decode gallery image
                Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
                // These are ZXing hints: TRY_HARDER spends more effort searching, and PURE_BARCODE
                // treats the image as containing only the code.
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

                String scannedData = reader.decode(bitmap, hints).text.toString();

                if (scannedData != null && !scannedData.isEmpty()) {
                    Log.d("QRCodeScan", "Scanned Data: " + scannedData);
                    // The match is on "WIFI" anywhere in the text, not only as a prefix. Text that
                    // has no S field then falls through showWifiResult to the MeCard or raw-text
                    // path.
                    if (scannedData.contains("WIFI")) {
                        scannedText = scannedData;
                        WifiCredentials wifi = parseWifi(scannedData);
                        showWifiResult(wifi);
                        return;
                    } else {
                        // Text that is not Wi-Fi is forwarded unchanged, and scannedText is not
                        // updated on this path.
                        startActivity(new Intent(QrScanActivity.this, QRScanResultActivity.class).putExtra("ScanResult", scannedData));
                        finish();
                        return;
                    }
                } else {
                    Log.e("QRCodeScan", "QR Code not detected or invalid");
                    Toast.makeText(this, "No valid QR Code found", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NotFoundException e) {
                errorMessage = "QR Code not found";
                Log.e("QRCodeScan", "QR Code not found: " + e.getMessage());
                e.printStackTrace();
            } catch (ChecksumException e) {
                errorMessage = "Checksum error";
                Log.e("QRCodeScan", "Checksum error: " + e.getMessage());
                e.printStackTrace();
            } catch (FormatException e) {
                errorMessage = "Invalid QR Code format";
                Log.e("QRCodeScan", "Invalid QR Code format: " + e.getMessage());
                e.printStackTrace();
            } catch (NullPointerException e) {
                errorMessage = "Something went wrong";
                Log.e("QRCodeScan", "NullPointerException: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // The picked image's stream is closed on every path.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Reached only after one of the catch blocks, so errorMessage is never the empty
            // default here.
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.prepare(this);
        setContentView(R.layout.activity_qr_scan);

        CodeScannerView codeScannerView = findViewById(R.id.cameraPreview);
        selectImageView = findViewById(R.id.select_image);
        this.codeScanner = new CodeScanner(this, codeScannerView);
        ActionRunnable decodeCallback = new ActionRunnable(this, 5);
        // Set the decode callback, also on a decoder that is already running
        synchronized (codeScanner.lock) {
            codeScanner.decodeCallback = decodeCallback;
            if (codeScanner.initialized) {
                ScannerSession session = codeScanner.session;
                if (session != null) {
                    session.decoder.callback = decodeCallback;
                }
            }
        }

        codeScannerView.setOnClickListener(new QrScanClickListener(this,0));

        selectImageView.setOnClickListener(new QrScanClickListener(this,1));

        // The camera scan needs CAMERA; 124 is the code onRequestPermissionsResult checks. A
        // refusal leaves the preview idle, and the gallery pick still works.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 124);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            codeScanner.startPreview();
        }
    }

    @Override
    public final void onPause() {
        if (this.codeScanner.initialized) {
            if (codeScanner.previewActive) {
                codeScanner.surfaceHolder.removeCallback(codeScanner.surfaceCallback);
                codeScanner.stopPreviewInternal(false);
            }
            codeScanner.releaseResourcesInternal();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The preview is restarted on every resume, because onPause released it.
        codeScanner.startPreview();
    }
}
