package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

/**
 * Same steps as PersonalCenterHeaderClickListener: launch the item's action, then set the panel
 * visible.
 */
final class PersonalCenterRowClickListener implements View.OnClickListener {
   private PersonalCenterAdapter adapter;
   private ListItem item;

   PersonalCenterRowClickListener(PersonalCenterAdapter adapter, ListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ActionLauncher.launch(this.adapter.activity, this.item.actionItem, null);
      WeShopPersonalCenterView.setPanelVisible(this.adapter.view, true);
   }
}
