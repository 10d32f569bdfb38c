/*
 * Dismisses the dialog and then finishes every activity in the splash's task when back is pressed.
 */
package app.ads.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ads.sdk.UiAds.ADSBaseSplash;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;
    public final ADSBaseSplash splash;

    public BackKeyListener(ADSBaseSplash splash, Dialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Returning true for a non-back key also consumes it, so the dialog's default key
            // handling never sees any key.
            return true;
        }
        this.dialog.dismiss();
        this.splash.finishAffinity();
        return true;
    }
}
