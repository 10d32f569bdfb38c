package service.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvenix.speedtest.wifimonitor.Service.NetworkSpeedService;

/** Broadcast receiver whose kind picks the action; kind 4 follows the screen for the speed meter. */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public ScreenStateReceiver(Object owner, int kind) {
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
