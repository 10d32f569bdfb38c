package datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import app.imaging.ImageBinarizer;

import codec.decode.ImageDecoder;
import codec.decode.LuminanceFrame;
import codec.image.BinaryImage;

import java.util.Map;

import k5.Result;

import org.junit.Test;

/** The decode family as the gallery scan joins it: ARGB pixels → LuminanceFrame → ImageBinarizer → ImageDecoder. */
public class DataMatrixDecoderTest {

    /** ARGB pixels of a code ZXing's writer drew, each module scale pixels, with a white margin. */
    static int[] pixels(BitMatrix code, int scale, int margin, int[] size) {
        int width = code.getWidth() * scale + 2 * margin;
        int height = code.getHeight() * scale + 2 * margin;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = (x - margin) / scale;
                int cy = (y - margin) / scale;
                boolean black = x >= margin && y >= margin && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                argb[y * width + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        size[0] = width;
        size[1] = height;
        return argb;
    }

    static Result decode(BitMatrix code, int scale, Map<DecodeHintType, ?> hints) throws Exception {
        int[] size = new int[2];
        int[] argb = pixels(code, scale, 24, size);
        return new ImageDecoder().decode(new BinaryImage(new ImageBinarizer(new LuminanceFrame(size[0], size[1], argb))), hints);
    }

    /** Without PURE_BARCODE the Data Matrix reader finds the symbol's corners and resamples it (the camera's path). */
    @Test
    public void dataMatrixIsDetectedAndResampledWithoutThePureHint() throws Exception {
        BitMatrix dm = new MultiFormatWriter().encode("Data Matrix 42", BarcodeFormat.DATA_MATRIX, 0, 0);
        Result detected = decode(dm, 6, null);
        assertEquals("Data Matrix 42", detected.text);
        assertEquals(BarcodeFormat.DATA_MATRIX, detected.format);
        assertEquals(4, detected.resultPoints.length);
    }
}
