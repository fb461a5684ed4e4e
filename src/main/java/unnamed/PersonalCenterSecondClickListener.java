package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

/**
 * Same steps as the first listener: launch the item's action, then set the panel visible.
 */
final class PersonalCenterSecondClickListener implements View.OnClickListener {
   private PersonalCenterContext adapter;
   private ListItem item;

   PersonalCenterSecondClickListener(PersonalCenterContext adapter, ListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ActionLauncher.launch(this.adapter.activity, this.item.actionItem, null);
      WeShopPersonalCenterView.setPanelVisible(this.adapter.view, true);
   }
}
