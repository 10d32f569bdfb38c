package service.overlay;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.Service.FloatingWindow;

/** Click listener whose kind picks the action; kind 7 closes the floating window. */
public final class WindowCloseListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public WindowCloseListener(Object owner, int kind) {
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
