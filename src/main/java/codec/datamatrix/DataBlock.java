package codec.datamatrix;

/**
 * Represents a block of data with an associated number and byte array.
 */
public final class DataBlock {

    public final int number;
    public final byte[] bytes;

    /**
     * The third argument is ignored; only the number and the bytes are kept.
     */
    public DataBlock(int number, byte[] bytes, int unused) {
        this.number = number;
        this.bytes = bytes;
    }

}
