/*
 * Updates one SeekArc in a list from a Runnable: action 0 makes the arc visible at progress 40,
 * and any other action sets it to 80. Three consecutive positions share each arc, chosen by
 * integer division.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.SeekArc;

import java.util.List;

public final class SeekArcUpdater implements Runnable {
    public final List items;
    public final int position;
    public final int action;

    /**
     * position divided by three must be below the list size, or get throws.
     */
    public SeekArcUpdater(final List items, final int position, final int action) {
        this.action = action;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (action) {
            // Positions 0–2 use arc 0 and 3–5 use arc 1. For example, position 7 uses arc 2.
            default: {
                ((SeekArc) items.get(position / 3)).setProgress(80);
                return;
            }
            case 0: {
                ((SeekArc) items.get(position / 3)).setVisibility(View.VISIBLE);
                ((SeekArc) items.get(position / 3)).setProgress(40);
            }
        }
    }
}
