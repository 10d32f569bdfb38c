// Stand-in for ZXing's Data Matrix Version.ECB: a count of blocks and their data codewords.
package support;

public final class BlockGroup {
    private final int count;
    private final int dataCodewords;

    public BlockGroup(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }

    public int getCount() {
        return count;
    }

    public int getDataCodewords() {
        return dataCodewords;
    }
}
