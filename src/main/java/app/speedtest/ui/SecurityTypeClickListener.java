/*
 * Sets the AddNetworkActivity security type from a popup choice: action 0 stores and shows "WAP",
 * every other action stores and shows "WEP", and the popup is dismissed in both cases.
 */
package app.speedtest.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.torvenix.speedtest.wifimonitor.activity.AddNetworkActivity;

public final class SecurityTypeClickListener implements View.OnClickListener {
    public final AddNetworkActivity activity;
    public final PopupWindow popupWindow;
    public final int action;

    public SecurityTypeClickListener(final AddNetworkActivity activity, final PopupWindow popupWindow, final int action) {
        this.action = action;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            // Any action other than 0 falls through to WEP.
            default: {}
            case 1: {
                activity.binding.securityTypeText.setText("WEP");
                activity.securityType = "WEP";
                popupWindow.dismiss();
                return;
            }
            case 0: {
                // The label and the securityType field get the same string, so what is shown
                // matches what is stored.
                activity.binding.securityTypeText.setText("WAP");
                activity.securityType = "WAP";
                popupWindow.dismiss();
            }
        }
    }
}
