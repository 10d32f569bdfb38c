// Stand-in for ZXing's LuminanceSource.
package app.barcode;

/** A greyscale picture for the binarizer: one luminance byte per pixel, row by row. */
public abstract class LuminanceSource {
    public final int width;
    public final int height;

    protected LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Row y; fills and returns row when it is long enough, else a new array. */
    public abstract byte[] getRow(int y, byte[] row);

    /** All rows, width * height bytes. */
    public abstract byte[] getMatrix();
}
