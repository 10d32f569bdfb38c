// Stand-in for ZXing's common.BitArray.
package app.imaging;

/** One row of black-and-white pixels, 32 to an int; a set bit is black. */
public final class BitArray {
    public final int size;
    public final int[] bits;

    public BitArray(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }
}
