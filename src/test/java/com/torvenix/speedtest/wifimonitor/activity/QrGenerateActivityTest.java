/*
 * Checks that the QR generator asks for text when the field is empty and otherwise opens the
 * result screen. The result screen's bitmap is then decoded back with the project's own decoder.
 * The input "  hello " decodes as "hello", so the surrounding spaces are trimmed before encoding.
 */
package com.torvenix.speedtest.wifimonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.torvenix.speedtest.wifimonitor.R;

import app.imaging.ImageBinarizer;

import codec.decode.ImageDecoder;
import codec.decode.LuminanceFrame;
import codec.image.BinaryImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrGenerateActivityTest {

    @Test
    public void generateMakesAQrCodeOfTheTextAndAsksForTextWhenEmpty() throws Exception {
        QrGenerateActivity activity = Robolectric.buildActivity(QrGenerateActivity.class).setup().get();
        activity.findViewById(R.id.generate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        // No screen is opened for an empty field.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.inputText.setText("  hello ");
        activity.findViewById(R.id.generate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRScanResultActivity.class.getName(), next.getComponent().getClassName());

        // The result screen is built from the very intent the generator started, so its bitmap is
        // the one the user would see.
        Bitmap qr = Robolectric.buildActivity(QRScanResultActivity.class, next).setup().get().qrBitmap;
        int[] argb = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(argb, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ARGB pixels pass through a luminance frame and a binarizer into a black-and-white image
        // for the decoder.
        BinaryImage image = new BinaryImage(new ImageBinarizer(new LuminanceFrame(qr.getWidth(), qr.getHeight(), argb)));
        assertEquals("hello", new ImageDecoder().decode(image, null).text);
    }
}
