/*
 * Runs when an interstitial's dialog closes. It fires the manager's pending interstitial callback
 * and clears it. Then, if the static AdsManager.openSearchOnPlayStore flag is on, it opens a
 * custom tab for prefKey in the stored context.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;

public final class AdDialogDismissListener implements DialogInterface.OnDismissListener {
   public final AdsManager manager;
   public final String prefKey;
   public final Context context;

   public AdDialogDismissListener(AdsManager manager, String prefKey, Context context) {
      this.manager = manager;
      this.prefKey = prefKey;
      this.context = context;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      AdsManager manager = this.manager;
      InterstitialCallback controller = manager.interstitialCallback;
      // Notify the pending callback once, then drop it.
      if(controller != null) {
         controller.onComplete();
         manager.interstitialCallback = null;
      }

      // The flag is static and shared, so it holds whatever the last DialogDismissClick set. For
      // example, index 1 sets it true and index 0 sets it false.
      if(AdsManager.openSearchOnPlayStore) {
         String prefKey = this.prefKey;
         AdsManager.openCustomTab(this.context, prefKey);
      }

   }
}
