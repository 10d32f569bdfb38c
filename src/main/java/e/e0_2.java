package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;

/** Merged broadcast receivers; the case says whose. */
public final class e0_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public e0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 4: {
                // Speed updates pause while the screen is off. With the notification kept off the
                // lock screen they resume only once the device is unlocked.
                NetworkSpeedService service = (NetworkSpeedService) owner;
                String action = intent.getAction();
                service.handler.removeCallbacks(service.speedUpdater);
                if (Intent.ACTION_USER_PRESENT.equals(action) || (Intent.ACTION_SCREEN_ON.equals(action)
                        && (service.screenLockEnabled || !service.keyguardManager.isKeyguardLocked()))) {
                    service.handler.post(service.speedUpdater);
                }
                break;
            }
        }
    }
}
