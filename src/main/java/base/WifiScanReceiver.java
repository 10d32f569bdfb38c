package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.ScanCallbacks;

/** Receiver whose kind chooses what a broadcast does; kind 5 hands scan results to its owner. */
public class WifiScanReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public WifiScanReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 5:
                ((ScanCallbacks) owner).updateScanResults();
                break;
        }
    }
}
