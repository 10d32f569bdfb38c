package app.speedtest.ui;

import com.torvenix.speedtest.wifimonitor.SeekArc;
import com.torvenix.speedtest.wifimonitor.activity.WifiSecurityActivity;

import java.util.List;

/**
 * Action 0 shows an arc and sets it to 40. Any other action sets the same arc to 80.
 */
public final class SeekArcUpdater implements Runnable {
    public final List items;
    public final int position;
    public final int action;

    public SeekArcUpdater(final List items, final int position, final int action) {
        this.action = action;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final List list = this.items;
        final int n = this.position;
        switch (action) {
            // n / 3 + 1 - 1 is just n / 3, so positions 0–2 use arc 0 and 3–5 use arc 1. For
            // example, position 7 uses arc 2.
            default: {
                ((SeekArc) list.get(n / 3 + 1 - 1)).setProgress(80);
                return;
            }
            case 0: {
                int step = WifiSecurityActivity.scanProgressStep;
                ((SeekArc) list.get(n / 3 + 1 - 1)).setVisibility(0);
                ((SeekArc) list.get(n / 3 + 1 - 1)).setProgress(40);
            }
        }
    }
}
