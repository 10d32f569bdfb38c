// Stand-in for ZXing's Binarizer.
package app.binarizer;

import app.barcode.LuminanceSource;
import app.imaging.BitArray;
import app.imaging.BitMatrix;

import k5.NotFoundException;

/** Turns a luminance source into black and white pixels. */
public abstract class Binarizer {
    public final LuminanceSource source;

    /** kind is the merged-class tag its subclass passes (ImageBinarizer passes 6); nothing reads it. */
    protected Binarizer(LuminanceSource source, int kind) {
        this.source = source;
    }

    public abstract BitMatrix getBlackMatrix() throws NotFoundException;

    public abstract BitArray getBlackRow(int y, BitArray row) throws NotFoundException;

    public abstract Binarizer createBinarizer(LuminanceSource source);
}
