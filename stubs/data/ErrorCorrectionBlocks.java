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

    public ErrorCorrectionBlocks(int codewordsPerBlock, BlockGroup first, BlockGroup second) {
        this.codewordsPerBlock = codewordsPerBlock;
        this.blocks = new BlockGroup[]{first, second};
    }
}
