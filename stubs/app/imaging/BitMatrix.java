// Stand-in for ZXing's common.BitMatrix.
package app.imaging;

/**
 * A black-and-white image: each row is rowSize ints, 32 pixels to an int, with x's pixel at bit
 * (x & 31) of bits[y * rowSize + x / 32]. A set bit is black.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + x / 32] |= 1 << (x & 31);
    }

    /** {x, y} of the first black pixel in reading order, or null when there is none. */
    public int[] getTopLeftOnBit() {
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] != 0) {
                return new int[]{(i % rowSize) * 32 + Integer.numberOfTrailingZeros(bits[i]), i / rowSize};
            }
        }
        return null;
    }

    /** {x, y} of the last black pixel in reading order, or null when there is none. */
    public int[] getBottomRightOnBit() {
        for (int i = bits.length - 1; i >= 0; i--) {
            if (bits[i] != 0) {
                return new int[]{(i % rowSize) * 32 + 31 - Integer.numberOfLeadingZeros(bits[i]), i / rowSize};
            }
        }
        return null;
    }

    /** The same pixels as ZXing's matrix, for the readers served by com.google.zxing:core. */
    public com.google.zxing.common.BitMatrix toZxing() {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width, height);
        com.google.zxing.common.BitArray row = new com.google.zxing.common.BitArray(width);
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < rowSize; i++) {
                row.setBulk(i * 32, bits[y * rowSize + i]);
            }
            matrix.setRow(y, row);
        }
        return matrix;
    }

    public static BitMatrix fromZxing(com.google.zxing.common.BitMatrix matrix) {
        BitMatrix result = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < result.height; y++) {
            System.arraycopy(matrix.getRow(y, null).getBitArray(), 0, result.bits, y * result.rowSize, result.rowSize);
        }
        return result;
    }
}
