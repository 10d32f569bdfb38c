/*
 * On click, opens the GameDataADS item's link in a custom tab, using the manager's context.
 */
package app.ads;

import android.view.View;

import com.ads.sdk.Model.GameDataADS;

public final class GameDataClickListener implements View.OnClickListener {
   public final int kind;
   public final AdsManager manager;
   public final GameDataADS data;

   public GameDataClickListener(AdsManager manager, GameDataADS data, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      String link;
      // kind only selects a branch. Kind 0 and every other value open the same link in the same
      // way.
      switch(this.kind) {
      case 0:
         link = this.data.link;
         AdsManager.openCustomTab(this.manager.context, link);
         break;
      default:
         link = this.data.link;
         AdsManager.openCustomTab(this.manager.context, link);
      }

   }
}
