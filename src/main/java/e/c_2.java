package e;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;

/** Merged click listeners; the case says whose. */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // The floating window's close button; its onDestroy removes the overlay.
                ((FloatingWindow) owner).stopSelf();
                break;
        }
    }
}
