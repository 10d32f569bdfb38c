/*
 * Forwards clicks in GeneratePasswordActivity to one handler chosen by the action code: 0 calls
 * AddCharacter, 1 RemoveCharacter, 2 CopyBtn, and any other code onBackPressed. Each handler
 * except onBackPressed receives the clicked view.
 */
package app.speedtest.ui;

import android.view.View;

import com.torvenix.speedtest.wifimonitor.activity.GeneratePasswordActivity;

public final class GeneratePasswordClickListener implements View.OnClickListener {
    public final GeneratePasswordActivity activity;
    public final int action;

    public GeneratePasswordClickListener(final GeneratePasswordActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            default: {
                activity.onBackPressed();
                return;
            }
            case 2: {
                activity.CopyBtn(view);
                return;
            }
            case 1: {
                activity.RemoveCharacter(view);
                return;
            }
            case 0: {
                // Case 0 is the last label in the switch, so it needs no return; the method ends
                // after AddCharacter.
                activity.AddCharacter(view);
            }
        }
    }
}
