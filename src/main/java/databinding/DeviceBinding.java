/*
 * Holds the views of one connected-device row, so an adapter can fill them without repeated
 * lookups. The constructor finds nothing itself; it only stores what it is given. The caller must
 * pass views from the same inflated row, in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one row of layout item_connected_devic. */
public final class DeviceBinding {
    public final ConstraintLayout root;
    public final CardView availableWifiNetworksCard;
    public final TextView devName;
    public final TextView devNameText;
    public final LinearLayout deviceNameLinear;
    public final TextView ipAddress;
    public final TextView ipAddressText;
    public final LinearLayout ipLinear;
    public final TextView macAddress;
    public final TextView macAddressText;
    public final LinearLayout macLinear;
    public final View view;

    /**
     * Many parameters share a type (seven TextView or LinearLayout slots), so swapped arguments
     * still compile but put names, addresses and labels in the wrong views.
     */
    public DeviceBinding(ConstraintLayout root, CardView availableWifiNetworksCard, TextView devName, TextView devNameText,
            LinearLayout deviceNameLinear, TextView ipAddress, TextView ipAddressText, LinearLayout ipLinear,
            TextView macAddress, TextView macAddressText, LinearLayout macLinear, View view) {
        this.root = root;
        this.availableWifiNetworksCard = availableWifiNetworksCard;
        this.devName = devName;
        this.devNameText = devNameText;
        this.deviceNameLinear = deviceNameLinear;
        this.ipAddress = ipAddress;
        this.ipAddressText = ipAddressText;
        this.ipLinear = ipLinear;
        this.macAddress = macAddress;
        this.macAddressText = macAddressText;
        this.macLinear = macLinear;
        this.view = view;
    }
}
