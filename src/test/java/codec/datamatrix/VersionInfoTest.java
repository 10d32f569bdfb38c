/*
 * Checks VersionInfo's total codeword counts for three Data Matrix sizes, each count summing data
 * and error-correction codewords over all blocks.
 */
package codec.datamatrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionInfoTest {
    @Test
    public void totalCodewordsCountDataAndErrorCorrectionOfEveryBlock() {
        assertEquals(8, VersionInfo.VERSIONS[0].totalCodewords);
        assertEquals(288, VersionInfo.VERSIONS[14].totalCodewords);
        // 144x144: 8 * (156 + 62) + 2 * (155 + 62)
        assertEquals(2178, VersionInfo.VERSIONS[23].totalCodewords);
    }
}
