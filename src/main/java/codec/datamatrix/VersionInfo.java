/*
 * Holds a fixed table of symbol versions and, for each one, works out the total codeword count
 * once at construction from its error-correction block groups. The constructor stores the sizes
 * exactly as given, then adds up count × (data codewords + error codewords per block) over every
 * block group. No method changes a field afterwards, so each instance is fixed once built.
 * toString gives only the version number.
 */
package codec.datamatrix;

import data.ErrorCorrectionBlocks;

import support.BlockGroup;

/**
 * Describes one version of a two-dimensional barcode symbol: its version number,
 * symbol size, data region size, error correction blocks and the resulting
 * total number of codewords.
 *
 * <p>The VERSIONS array lists all known versions, from version 1 up to version 30.</p>
 */
public final class VersionInfo {
    /**
     * Entries are in ascending order, so VERSIONS[n - 1] has number n for n from 1 to 30.
     * Arguments are version number, total width, total height, data width and data height. Entries
     * 1 to 24 are square, while 25 to 30 have unequal sides; for example, version 25 is 8 wide and
     * 18 high. Version 24 is the only entry with two block groups.
     */
    public static final VersionInfo[] VERSIONS = new VersionInfo[]{new VersionInfo(1, 10, 10, 8, 8, new ErrorCorrectionBlocks(5, new BlockGroup(1, 3))), new VersionInfo(2, 12, 12, 10, 10, new ErrorCorrectionBlocks(7, new BlockGroup(1, 5))), new VersionInfo(3, 14, 14, 12, 12, new ErrorCorrectionBlocks(10, new BlockGroup(1, 8))), new VersionInfo(4, 16, 16, 14, 14, new ErrorCorrectionBlocks(12, new BlockGroup(1, 12))), new VersionInfo(5, 18, 18, 16, 16, new ErrorCorrectionBlocks(14, new BlockGroup(1, 18))), new VersionInfo(6, 20, 20, 18, 18, new ErrorCorrectionBlocks(18, new BlockGroup(1, 22))), new VersionInfo(7, 22, 22, 20, 20, new ErrorCorrectionBlocks(20, new BlockGroup(1, 30))), new VersionInfo(8, 24, 24, 22, 22, new ErrorCorrectionBlocks(24, new BlockGroup(1, 36))), new VersionInfo(9, 26, 26, 24, 24, new ErrorCorrectionBlocks(28, new BlockGroup(1, 44))), new VersionInfo(10, 32, 32, 14, 14, new ErrorCorrectionBlocks(36, new BlockGroup(1, 62))), new VersionInfo(11, 36, 36, 16, 16, new ErrorCorrectionBlocks(42, new BlockGroup(1, 86))), new VersionInfo(12, 40, 40, 18, 18, new ErrorCorrectionBlocks(48, new BlockGroup(1, 114))), new VersionInfo(13, 44, 44, 20, 20, new ErrorCorrectionBlocks(56, new BlockGroup(1, 144))), new VersionInfo(14, 48, 48, 22, 22, new ErrorCorrectionBlocks(68, new BlockGroup(1, 174))), new VersionInfo(15, 52, 52, 24, 24, new ErrorCorrectionBlocks(42, new BlockGroup(2, 102))), new VersionInfo(16, 64, 64, 14, 14, new ErrorCorrectionBlocks(56, new BlockGroup(2, 140))), new VersionInfo(17, 72, 72, 16, 16, new ErrorCorrectionBlocks(36, new BlockGroup(4, 92))), new VersionInfo(18, 80, 80, 18, 18, new ErrorCorrectionBlocks(48, new BlockGroup(4, 114))), new VersionInfo(19, 88, 88, 20, 20, new ErrorCorrectionBlocks(56, new BlockGroup(4, 144))), new VersionInfo(20, 96, 96, 22, 22, new ErrorCorrectionBlocks(68, new BlockGroup(4, 174))), new VersionInfo(21, 104, 104, 24, 24, new ErrorCorrectionBlocks(56, new BlockGroup(6, 136))), new VersionInfo(22, 120, 120, 18, 18, new ErrorCorrectionBlocks(68, new BlockGroup(6, 175))), new VersionInfo(23, 132, 132, 20, 20, new ErrorCorrectionBlocks(62, new BlockGroup(8, 163))), new VersionInfo(24, 144, 144, 22, 22, new ErrorCorrectionBlocks(62, new BlockGroup(8, 156), new BlockGroup(2, 155))), new VersionInfo(25, 8, 18, 6, 16, new ErrorCorrectionBlocks(7, new BlockGroup(1, 5))), new VersionInfo(26, 8, 32, 6, 14, new ErrorCorrectionBlocks(11, new BlockGroup(1, 10))), new VersionInfo(27, 12, 26, 10, 24, new ErrorCorrectionBlocks(14, new BlockGroup(1, 16))), new VersionInfo(28, 12, 36, 10, 16, new ErrorCorrectionBlocks(18, new BlockGroup(1, 22))), new VersionInfo(29, 16, 36, 14, 16, new ErrorCorrectionBlocks(24, new BlockGroup(1, 32))), new VersionInfo(30, 16, 48, 14, 22, new ErrorCorrectionBlocks(28, new BlockGroup(1, 49)))};

    public final ErrorCorrectionBlocks errorCorrection;
    /**
     * Data region size, which is always smaller than the total size; for example, version 10 has a
     * 14 × 14 data region in a 32 × 32 symbol.
     */
    public final int dataHeight;
    public final int dataWidth;
    public final int number;
    /**
     * Derived in the constructor and not passed in, so it always matches the block groups in
     * errorCorrection.
     */
    public final int totalCodewords;
    public final int totalWidth;
    public final int totalHeight;

    public VersionInfo(int number, int totalWidth, int totalHeight, int dataWidth, int dataHeight, ErrorCorrectionBlocks errorCorrection) {
        this.number = number;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.errorCorrection = errorCorrection;
        // One error codeword count applies to every block in every group; only the data codeword
        // count differs between groups.
        int codewordsPerBlock = errorCorrection.codewordsPerBlock;
        int total = 0;
        // Each block carries its data codewords plus the error correction codewords
        for (BlockGroup group : errorCorrection.blocks) {
            // Version 1 has 5 error codewords per block and one group of 1 block with 3 data
            // codewords, giving 1 × (3 + 5) = 8. Version 24 gives 8 × (156 + 62) + 2 × (155 + 62)
            // = 1744 + 434 = 2178.
            total += group.getCount() * (group.getDataCodewords() + codewordsPerBlock);
        }
        // If the blocks collection is empty, the total stays 0.
        this.totalCodewords = total;
    }

    /**
     * Returns a string representation of the object, which is the object's version number.
     *
     * @return a string representing the object's version number.
     */
    @Override
    public String toString() {
        // Gives only the number, for example "25", and leaves out all the sizes.
        return String.valueOf(number);
    }

}
