package callbacks;

import app.flow.Lifecycle;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.torvenix.speedtest.wifimonitor.SplashScreen;

/**
 * Merged roles under one name; kind picks the role. Kind 1: Reed-Solomon correction over the
 * Galois field held in holder (MaxiCode's, through CompatHelper.correctErrors). Kind 5: the
 * splash's "go on" once its ad is done, holder being the SplashScreen.
 */
public final class DelayedActionRunnable implements Lifecycle {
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

    /** Kind 5: the splash opens the first screen and closes. */
    @Override
    public final void proceed() {
        SplashScreen splash = (SplashScreen) holder;
        splash.openFirstScreen();
        splash.finish();
    }
}
