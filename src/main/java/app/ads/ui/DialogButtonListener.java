/*
 * Click handler for the exit dialog's two buttons. Both buttons dismiss the fragment. The confirm
 * button also finishes the task's activities, and AdsManager.exitScreen decides which activity
 * that is done through.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.AdsManager;

import app.download.CompatHelper;

import app.base.ActivityHolder;

public final class DialogButtonListener implements View.OnClickListener {
    // 0: confirm button, otherwise cancel button
    public final int kind;
    public final ExitDialogFragment dialogFragment;

    public DialogButtonListener(ExitDialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ExitDialogFragment exitDialogFragment;
        switch (this.kind) {
            case 0:
                exitDialogFragment = this.dialogFragment;
                exitDialogFragment.dismiss();
                // With exitScreen 0, the fragment's own context is cast to an Activity and closed.
                // Any other value closes the ActivityHolder held as the callback's delegate.
                if (AdsManager.exitScreen == 0) {
                    Context context = exitDialogFragment.context;
                    ((Activity) context).finishAffinity();
                    return;
                }
                CompatHelper compatHelper = exitDialogFragment.callback;
                ((ActivityHolder) compatHelper.delegate).finishAffinity();
                return;
            // Any kind other than 0, such as the 1 given to the no button, only dismisses the
            // dialog.
            default:
                exitDialogFragment = this.dialogFragment;
                exitDialogFragment.dismiss();
                return;
        }
    }
}
