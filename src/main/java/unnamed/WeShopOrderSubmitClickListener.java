/*
 * On click, passes the submit view's activity and the goods info's ActionItem to
 * ActionLauncher.launch, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitClickListener implements View.OnClickListener {
   private WeShopOrderSubmitView submitView;

   public WeShopOrderSubmitClickListener(WeShopOrderSubmitView submitView) {
      this.submitView = submitView;
   }

   @Override
   public final void onClick(View view) {
      ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getGoodsInfo(this.submitView).actionItem, null);
   }
}
