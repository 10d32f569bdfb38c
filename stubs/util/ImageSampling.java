// Stand-in for ZXing's MathUtils and GridSampler (hand on to com.google.zxing:core).
package util;

import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;

import app.imaging.BitMatrix;

import k5.NotFoundException;

/** Rounding and grid sampling for the detectors, through ZXing's MathUtils and GridSampler. */
public final class ImageSampling {
    public static int round(float d) {
        return MathUtils.round(d);
    }

    /** Samples a dimensionX by dimensionY grid of module centres, mapped into the image by the transform. */
    public static BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform)
            throws NotFoundException {
        try {
            return BitMatrix.fromZxing(GridSampler.getInstance().sampleGrid(image.toZxing(), dimensionX, dimensionY, transform));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
