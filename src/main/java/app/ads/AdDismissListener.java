/*
 * On dialog dismissal, notifies the optional AdDismissHandler and then opens a custom tab for
 * prefKey when AdsManager.openSearchOnPlayStore is set. Unlike AdDialogDismissListener, it reads
 * and clears no manager state.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import app.flow.AdDismissHandler;

public final class AdDismissListener implements DialogInterface.OnDismissListener {
   public final AdDismissHandler dismissCallback;
   public final String prefKey;
   public final Context context;

   public AdDismissListener(AdDismissHandler dismissCallback, String prefKey, Context context) {
      this.dismissCallback = dismissCallback;
      this.prefKey = prefKey;
      this.context = context;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      AdDismissHandler dismissCallback = this.dismissCallback;
      // A null handler is skipped, and the Play Store step still runs.
      if(dismissCallback != null) {
         dismissCallback.onDismissed();
      }

      if(AdsManager.openSearchOnPlayStore) {
         String prefKey = this.prefKey;
         AdsManager.openCustomTab(this.context, prefKey);
      }

   }
}
