// Stand-in for ZXing's Data Matrix Version.ECBlocks: error-correction codewords per block and the block groups.
package data;

import support.BlockGroup;

public final class ErrorCorrectionBlocks {
    public final int codewordsPerBlock;
    public final BlockGroup[] blocks;

    public ErrorCorrectionBlocks(int codewordsPerBlock, BlockGroup group) {
        this.codewordsPerBlock = codewordsPerBlock;
        this.blocks = new BlockGroup[]{group};
    }

    /** The two-group form is the 144x144 symbol's, which carries 62 error-correction codewords per block. */
    public ErrorCorrectionBlocks(BlockGroup first, BlockGroup second) {
        this.codewordsPerBlock = 62;
        this.blocks = new BlockGroup[]{first, second};
    }
}
