// Stand-in for ZXing's WhiteRectangleDetector (hands on to com.google.zxing:core).
package geometry;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import app.imaging.BitMatrix;

import k5.NotFoundException;
import k5.ResultPoint;

/** Finds the four corners of the black region in a matrix, through ZXing's WhiteRectangleDetector. */
public final class RectangleDetector {
    public final WhiteRectangleDetector detector;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        try {
            detector = new WhiteRectangleDetector(image.toZxing());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }

    public ResultPoint[] detect() throws NotFoundException {
        try {
            com.google.zxing.ResultPoint[] corners = detector.detect();
            ResultPoint[] points = new ResultPoint[corners.length];
            for (int i = 0; i < corners.length; i++) {
                points[i] = new ResultPoint(corners[i].getX(), corners[i].getY());
            }
            return points;
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
