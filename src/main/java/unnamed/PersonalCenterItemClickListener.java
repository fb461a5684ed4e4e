/*
 * Holds one adapter and one list item for each clicked view; PersonalCenterAdapter.getView creates
 * one instance for the header and one for every row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

/**
 * Launches the item's action in the adapter's activity, then sets the personal center view's panel
 * visible.
 */
final class PersonalCenterItemClickListener implements View.OnClickListener {
   private PersonalCenterAdapter adapter;
   private ListItem item;

   PersonalCenterItemClickListener(PersonalCenterAdapter adapter, ListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The launch comes first, so the panel is made visible only after ActionLauncher.launch
      // returns without throwing.
      ActionLauncher.launch(this.adapter.activity, this.item.actionItem, null);
      WeShopPersonalCenterView.setPanelVisible(this.adapter.view, true);
   }
}
