package codec.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import app.imaging.ImageBinarizer;

import codec.image.BinaryImage;

import java.util.EnumMap;
import java.util.Map;

import k5.NotFoundException;
import k5.Result;

import org.junit.Test;

/** The decode family as the gallery scan joins it: ARGB pixels → LuminanceFrame → ImageBinarizer → ImageDecoder. */
public class ImageDecoderTest {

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

    static Map<DecodeHintType, Object> pure() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return hints;
    }

    @Test
    public void qrAndDataMatrixDecodeWithAndWithoutThePureHint() throws Exception {
        BitMatrix qr = new MultiFormatWriter().encode("hello QR", BarcodeFormat.QR_CODE, 0, 0);
        assertEquals("hello QR", decode(qr, 4, pure()).text);
        assertEquals(BarcodeFormat.QR_CODE, decode(qr, 4, null).format);

        BitMatrix dm = new MultiFormatWriter().encode("Data Matrix 42", BarcodeFormat.DATA_MATRIX, 0, 0);
        Result pureResult = decode(dm, 6, pure());
        assertEquals("Data Matrix 42", pureResult.text);
        assertEquals(BarcodeFormat.DATA_MATRIX, pureResult.format);
        // without PURE_BARCODE the Data Matrix reader finds the corners and resamples the symbol
        Result detected = decode(dm, 6, null);
        assertEquals("Data Matrix 42", detected.text);
        assertEquals(4, detected.resultPoints.length);
        assertNotNull(detected.rawBytes);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHoldsNoCode() throws Exception {
        decode(new BitMatrix(30, 30), 4, pure());
    }
}
