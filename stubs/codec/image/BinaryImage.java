// Stand-in for ZXing's BinaryBitmap.
package codec.image;

import app.binarizer.Binarizer;
import app.imaging.BitMatrix;

import k5.NotFoundException;

/** The image the readers decode: its binarizer's black matrix, computed once. */
public final class BinaryImage {
    public final Binarizer binarizer;
    public BitMatrix matrix;

    public BinaryImage(Binarizer binarizer) {
        this.binarizer = binarizer;
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix == null) {
            matrix = binarizer.getBlackMatrix();
        }
        return matrix;
    }
}
