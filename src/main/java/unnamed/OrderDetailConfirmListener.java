/*
 * On click, does the same as the action listener: it hands its stored action item and the page's
 * activity to ActionLauncher.launch, third argument null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem item;

  public OrderDetailConfirmListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
  }
}
