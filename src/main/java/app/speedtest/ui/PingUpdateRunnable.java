/*
 * Writes one ping figure into the owner's ping text on the UI thread. The figure is formatted by
 * the DecimalFormat that the owner's click handler keeps in its context field, so that field must
 * hold one or the cast fails.
 */
package app.speedtest.ui;

import java.text.DecimalFormat;

import app.speedtest.core.PingResult;

public final class PingUpdateRunnable implements Runnable {
    public final PingResult result;
    public final SpeedTestRun owner;
    public final int kind;

    public PingUpdateRunnable(SpeedTestRun owner, PingResult result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Kind 0 shows the average ping; every other kind shows the minimum ping.
        switch (kind) {
            case 0:
                owner.pingText.setText(((DecimalFormat) owner.clickHandler.context).format(result.averagePing) + " ms");
                return;

            default:
                owner.pingText.setText(((DecimalFormat) owner.clickHandler.context).format(result.minimumPing) + " ms");
        }

    }

}
