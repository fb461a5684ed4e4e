package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

/**
 * Launches the item's action in the holder's activity, then sets the personal center view's panel
 * visible.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener {
   private PersonalCenterContext holder;
   private ListItem item;

   PersonalCenterFirstClickListener(PersonalCenterContext holder, ListItem item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ActionLauncher.launch(this.holder.activity, this.item.actionItem, null);
      WeShopPersonalCenterView.setPanelVisible(this.holder.view, true);
   }
}
