// Stand-in for ZXing's RGBLuminanceSource.
package codec.decode;

import app.barcode.LuminanceSource;

/** The luminance of ARGB pixels (as Bitmap.getPixels gives them), (R + 2G + B) / 4 each. */
public final class LuminanceFrame extends LuminanceSource {
    public final byte[] luminances;

    public LuminanceFrame(int width, int height, int[] argb) {
        super(width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < luminances.length; i++) {
            int pixel = argb[i];
            luminances[i] = (byte) ((((pixel >> 16) & 0xff) + 2 * ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // A row outside the image fails in arraycopy here, while RGBLuminanceSource throws
        // IllegalArgumentException.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }
}
