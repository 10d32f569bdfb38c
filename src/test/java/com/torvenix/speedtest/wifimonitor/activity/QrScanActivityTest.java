/*
 * Feeds pictures of codes to the scanner screen and checks which result screen it opens. picture
 * scales a ZXing bit matrix onto white, and maxiCode builds MaxiCode codewords and check words by
 * hand. galleryScan hands a picture to the screen through a refused camera request, the gallery
 * pick and a content URI, then returns the next screen started. The tests cover text, wifi and
 * contact formatting, Data Matrix, MaxiCode, a picture with no code, and a camera frame fed
 * straight into the scan session.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.torvenix.speedtest.wifimonitor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanActivityTest {

    /** A white picture with the code drawn scale pixels a module, margin pixels in. */
    static Bitmap picture(BitMatrix code, int scale, int margin) {
        // Each module becomes scale × scale pixels, plus the margin on both sides: a 25-module
        // code at scale 4 with margin 20 is 25 × 4 + 40 = 140 pixels wide.
        int width = code.getWidth() * scale + 2 * margin;
        int height = code.getHeight() * scale + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        for (int y = 0; y < code.getHeight() * scale; y++) {
            for (int x = 0; x < code.getWidth() * scale; x++) {
                if (code.get(x / scale, y / scale)) {
                    bitmap.setPixel(margin + x, margin + y, 0xFF000000);
                }
            }
        }
        return bitmap;
    }

    static Bitmap code(String text, BarcodeFormat format, int scale) throws Exception {
        // Passing 0 for width and height leaves the matrix at one cell per module, so picture
        // alone sets the scale.
        return picture(new MultiFormatWriter().encode(text, format, 0, 0), scale, 20);
    }

    /**
     * A mode-4 MaxiCode of text (code set A characters): codewords with their Reed-Solomon check
     * words, placed on the 30 x 33 module grid (odd rows half a module right), 8 x 8 pixels a module,
     * inside a one-pixel frame that marks the symbol's bounds.
     */
    static Bitmap maxiCode(String text) {
        // All 93 message positions start at 33, so every position past the text keeps that value;
        // each character of the text becomes its index in the first character set.
        int[] message = new int[93];
        java.util.Arrays.fill(message, 33);
        for (int i = 0; i < text.length(); i++) {
            message[i] = w2.StreamParser.CHAR_SETS[0].indexOf(text.charAt(i));
        }
        int[] codewords = new int[144];
        // Codeword 0 holds the mode, 4. Codewords 1 to 9 take the first 9 message values and 20 to
        // 103 take the other 84, which leaves 10 to 19 for the primary check words.
        codewords[0] = 4;
        System.arraycopy(message, 0, codewords, 1, 9);
        System.arraycopy(message, 9, codewords, 20, 84);
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = java.util.Arrays.copyOf(codewords, 20);
        // Codewords 0 to 9 get 10 check words, which are copied into 10 to 19.
        rs.encode(primary, 10);
        System.arraycopy(primary, 10, codewords, 10, 10);
        for (int parity = 0; parity < 2; parity++) {
            int[] block = new int[62];
            // Each pass takes every second codeword from 20 (even positions on pass 0, odd on pass
            // 1), 42 in all. It adds 20 check words and writes them back interleaved from 104, so
            // pass 1 fills 105, 107, up to 143.
            for (int k = 0; k < 42; k++) block[k] = codewords[20 + parity + 2 * k];
            rs.encode(block, 20);
            for (int k = 0; k < 20; k++) codewords[104 + parity + 2 * k] = block[42 + k];
        }
        int module = 8, margin = 16, w = 30 * module, h = 33 * module;
        Bitmap bitmap = Bitmap.createBitmap(w + 2 * margin, h + 2 * margin, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        Canvas canvas = new Canvas(bitmap);
        Paint black = new Paint();
        black.setColor(0xFF000000);
        canvas.drawRect(margin, margin, margin + w, margin + 1, black);
        canvas.drawRect(margin, margin + h - 1, margin + w, margin + h, black);
        canvas.drawRect(margin, margin, margin + 1, margin + h, black);
        canvas.drawRect(margin + w - 1, margin, margin + w, margin + h, black);
        for (int row = 0; row < 33; row++) {
            for (int col = 0; col < 30; col++) {
                int bit = k4.BitMatrixParser.BIT_POSITIONS[row][col];
                // Each cell maps to a bit number, or to a negative value when it carries no bit.
                // Bit n is bit 5 − n % 6 of codeword n / 6, counted from the most significant, so
                // bit 13 is the second-highest bit of codeword 2.
                if (bit >= 0 && (codewords[bit / 6] >> (5 - bit % 6) & 1) != 0) {
                    // Odd rows shift half a module (4 pixels) to the right, and each dot is inset
                    // 2 pixels on every side, which leaves a 4 × 4 square.
                    int left = margin + col * module + (row & 1) * module / 2, top = margin + row * module;
                    canvas.drawRect(left + 2, top + 2, left + module - 2, top + module - 2, black);
                }
            }
        }
        return bitmap;
    }

    /** Picks the picture in the gallery as the user would; returns the screen opened next (null if none). */
    static Intent galleryScan(Bitmap picture) {
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // the scan's camera request refused: the gallery pick still works
        Host.answerPermissions(activity, shadow.getNextStartedActivity(), false);
        activity.findViewById(R.id.select_image).performClick();
        // Starting the pick for a result also records it as a started activity. Reading it there
        // checks the action and clears it, so the final read sees only what the result starts.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture travels as a PNG through a content URI registered on the shadow resolver,
        // the way a gallery pick delivers it.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void galleryScanShowsTextWifiAndContactAndSaysWhenNoCodeIsThere() throws Exception {
        Intent text = galleryScan(code("plain text 123", BarcodeFormat.QR_CODE, 4));
        assertEquals(QRScanResultActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("plain text 123", text.getStringExtra("ScanResult"));

        Intent wifi = galleryScan(code("WIFI:S:Home;T:WPA;P:secret1;;", BarcodeFormat.QR_CODE, 4));
        // A wifi code is rewritten as three labelled lines, and its network name and password are
        // also passed as separate extras.
        assertEquals("SSID: Home\nSecurity Type: WPA\nPassword: secret1", wifi.getStringExtra("ScanResult"));
        assertEquals("Home", wifi.getStringExtra("SSID"));
        assertEquals("secret1", wifi.getStringExtra("Password"));

        String meCard = "MECARD:N:Doe,Jane;TEL:5551234;EMAIL:jane@example.org;NOTE:hi;;";
        // Of these two contacts, the one with note "hi" stays raw text, while the one with note
        // "WIFI guest" is shown field by field.
        assertEquals(meCard, galleryScan(code(meCard, BarcodeFormat.QR_CODE, 4)).getStringExtra("ScanResult"));
        String wifiNote = "MECARD:N:Doe,Jane;TEL:5551234;EMAIL:jane@example.org;NOTE:WIFI guest;;";
        assertEquals("Name: Doe,Jane\nPhone Number: 5551234\nEmail: jane@example.org\nNote: WIFI guest",
                galleryScan(code(wifiNote, BarcodeFormat.QR_CODE, 4)).getStringExtra("ScanResult"));
        // a contact's web address keeps its scheme's ":"
        assertEquals("http://jane.example/a b", QrScanActivity.parseMeCard("MECARD:N:Jane;URL:http://jane.example/a%20b;;").website);

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        // A blank picture opens nothing, and the screen says so in a toast.
        assertNull(galleryScan(blank));
        assertEquals("QR Code not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryScanReadsDataMatrixAndMaxiCode() throws Exception {
        assertEquals("DM text 2026", galleryScan(code("DM text 2026", BarcodeFormat.DATA_MATRIX, 6)).getStringExtra("ScanResult"));
        assertEquals("PARCEL 42 TO BAY 7", galleryScan(maxiCode("PARCEL 42 TO BAY 7")).getStringExtra("ScanResult"));
    }

    @Test
    public void cameraFrameWithQrOpensTheResult() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera at index 0 so the screen has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        // the scan asks for the camera; once it is allowed the preview starts
        Host.answerPermissions(activity, shadowOf(activity).getNextStartedActivity(), true);
        int width = activity.codeScanner.session.width;
        int height = activity.codeScanner.session.height;
        // the preview frame (NV21): luminance plane with the code in it, then the colour plane
        BitMatrix qr = new MultiFormatWriter().encode("camera QR", BarcodeFormat.QR_CODE, Math.min(width, height), Math.min(width, height));
        // NV21 holds a full luminance plane of width × height bytes and a half-size colour plane:
        // a 640 × 480 frame is 307200 + 153600 = 460800 bytes. The colour plane stays zero.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules get 16 and light ones 235. The code sits in the top-left square of
                // side min(width, height), and everything outside it is light.
                nv21[y * width + x] = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        shadowOf(activity.codeScanner.session.camera).invokePreviewCallback(nv21);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("camera QR", next.getStringExtra("ScanResult"));
        assertEquals(true, activity.isFinishing());
    }
}
