/*
 * On click, clears the confirm flag of the second action, at index 1, of the loaded detail and
 * then launches that action, so it runs with confirm false; the detail needs at least two actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

public final class OrderDetailResetListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailResetListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  public final void onClick(View view)
  {
    WeShopOrderDetailPage.getDetail(this.page).actions.get(1).confirm = false;
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
  }
}
