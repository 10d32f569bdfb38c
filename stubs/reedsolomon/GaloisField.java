// Stand-in for ZXing's GenericGF holder: the MaxiCode field GF(64), served by com.google.zxing:core.
package reedsolomon;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    public static final GenericGF primaryField = GenericGF.MAXICODE_FIELD_64;
}
