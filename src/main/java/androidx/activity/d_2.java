package androidx.activity;

import com.torvenix.speedtest.wifimonitor.activity.WifiListActivity;

/** Merged runnables; the case says whose. */
public final class d_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                // The Wi-Fi list's scan; its results arrive as the SCAN_RESULTS broadcast.
                ((WifiListActivity) owner).wifiManager.startScan();
                break;
        }
    }
}
