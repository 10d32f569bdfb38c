// Stand-in for ZXing's Reed-Solomon decoder under the merged name CompatHelper uses (hands on to zxing core).
package callbacks;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Kind 1: Reed-Solomon correction over the Galois field held in holder (MaxiCode's, through
 * CompatHelper.correctErrors), handed on to zxing's decoder. The splash's kind 5 is
 * app.actions.DelayedActionRunnable's.
 */
public final class DelayedActionRunnable {
    public final Object holder;
    public final int kind;

    public DelayedActionRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** Corrects received in place; twoS is the number of error-correction codewords. */
    public final void decode(int[] received, int twoS) throws ReedSolomonException {
        new ReedSolomonDecoder((GenericGF) holder).decode(received, twoS);
    }
}
