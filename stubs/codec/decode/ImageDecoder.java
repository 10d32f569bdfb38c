// Stand-in for ZXing's MultiFormatReader (QR through com.google.zxing:core's QRCodeReader).
package codec.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.qrcode.QRCodeReader;

import app.barcode.LuminanceSource;

import codec.image.BinaryImage;

import datamatrix.DataMatrixDecoder;

import java.util.Map;

import maxicode.MaxiCodeReader;

import k5.NotFoundException;
import k5.Reader;
import k5.Result;
import k5.ResultPoint;

/**
 * Tries each reader in turn (QR Code, Data Matrix, MaxiCode) and returns the first result. A reader that
 * finds nothing or fails to decode hands on to the next; when none succeeds, NotFoundException.
 */
public final class ImageDecoder {
    /**
     * Only these three readers run, and the hints never narrow them; ZXing's MultiFormatReader
     * also tries its 1D, Aztec and PDF417 readers and honours the POSSIBLE_FORMATS hint.
     */
    public final Reader[] readers = {new QrCodeReader(), new DataMatrixDecoder(), new MaxiCodeReader()};

    public Result decode(BinaryImage image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        for (Reader reader : readers) {
            try {
                return reader.decode(image, hints);
            } catch (NotFoundException | ChecksumException | FormatException e) {
                // the next reader
            } finally {
                reader.reset();
            }
        }
        throw NotFoundException.INSTANCE;
    }

    /** QR Codes: ZXing's QRCodeReader reads the black matrix that the image's own binarizer made. */
    public static final class QrCodeReader implements Reader {
        @Override
        public Result decode(BinaryImage image, Map hints) throws NotFoundException, ChecksumException, FormatException {
            final com.google.zxing.common.BitMatrix matrix = image.getBlackMatrix().toZxing();
            final LuminanceSource source = image.binarizer.source;
            com.google.zxing.LuminanceSource luminance = new com.google.zxing.LuminanceSource(source.width, source.height) {
                @Override
                public byte[] getRow(int y, byte[] row) {
                    return source.getRow(y, row);
                }

                @Override
                public byte[] getMatrix() {
                    return source.getMatrix();
                }
            };
            BinaryBitmap bitmap = new BinaryBitmap(new com.google.zxing.Binarizer(luminance) {
                @Override
                public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row) {
                    return matrix.getRow(y, row);
                }

                @Override
                public com.google.zxing.common.BitMatrix getBlackMatrix() {
                    return matrix;
                }

                @Override
                public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource s) {
                    return this;
                }
            });
            try {
                com.google.zxing.Result result = new QRCodeReader().decode(bitmap, hints);
                com.google.zxing.ResultPoint[] found = result.getResultPoints();
                ResultPoint[] points = new ResultPoint[found == null ? 0 : found.length];
                for (int i = 0; i < points.length; i++) {
                    points[i] = new ResultPoint(found[i].getX(), found[i].getY());
                }
                // The result carries none of the metadata that ZXing's QRCodeReader attaches, such
                // as byte segments or the error-correction level.
                return new Result(result.getText(), result.getRawBytes(), points, BarcodeFormat.QR_CODE);
            } catch (com.google.zxing.NotFoundException e) {
                throw NotFoundException.INSTANCE;
            }
        }

        @Override
        public void reset() {
        }
    }
}
