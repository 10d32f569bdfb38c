/*
 * Shows the chosen host and its distance on the speed test button; it changes views, so it has to
 * be posted to the UI thread.
 */
package app.speedtest.ui;

import android.widget.Button;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestActivity;

import java.text.DecimalFormat;
import java.util.List;

public final class HostDistanceRunnable implements Runnable {
    public final List servers;
    public final SpeedTestRun owner;
    public final double distance;

    public HostDistanceRunnable(SpeedTestRun owner, List servers, double distance) {
        this.owner = owner;
        this.servers = servers;
        this.distance = distance;
    }

    /**
     * Reads the Button from the owner's click handler's data and the activity from its target. It
     * fills the string resource with the third server entry and the distance in km, so servers
     * needs at least three entries. For example, 12345.6 m becomes 12.3456, which "#.##" prints as
     * 12.35.
     */
    @Override
    public final void run() {
        ((Button) owner.clickHandler.data).setTextSize(13.0f);
        ((Button) owner.clickHandler.data).setText(String.format(((SpeedTestActivity) owner.clickHandler.target).getString(R.string.host_location_s_distance_s_km), this.servers.get(2), new DecimalFormat("#.##").format(distance / 1000.0d)));
    }

}
