/*
 * On click, sets the shared AdsManager.openSearchOnPlayStore flag according to index and then
 * closes the dialog. The dismiss listeners read that flag.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClick implements View.OnClickListener {
   public final int index;
   public final Dialog dialog;

   public DialogDismissClick(Dialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      Dialog dialog = this.dialog;
      // Indices 0 and 3 clear the flag, while 1, 2 and any other value set it. The flag is written
      // before dismiss() so that the dismiss listeners see the new value.
      switch(index) {
      case 0:
         AdsManager.openSearchOnPlayStore = false;
         dialog.dismiss();
         break;
      case 1:
         AdsManager.openSearchOnPlayStore = true;
         dialog.dismiss();
         break;
      case 2:
         AdsManager.openSearchOnPlayStore = true;
         dialog.dismiss();
         break;
      case 3:
         AdsManager.openSearchOnPlayStore = false;
         dialog.dismiss();
         break;
      default:
         AdsManager.openSearchOnPlayStore = true;
         dialog.dismiss();
      }

   }
}
