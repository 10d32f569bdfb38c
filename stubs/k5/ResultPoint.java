// Stand-in for ZXing's ResultPoint.
package k5;

/** A point in the image, with its coordinates as fields; distance and ordering come from ZXing's ResultPoint. */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
