/*
 * Reads the detail from the page when it runs, not when it is posted. It shows the detail's status
 * message through the page's showMessage, using the page's activity.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

final class OrderDetailFailRunnable
  implements Runnable
{
  private OrderDetailLoader loader;

  OrderDetailFailRunnable(OrderDetailLoader loader)
  {
    this.loader = loader;
  }

  /**
   * Runs on the page's handler and shows the status message of the stored detail.
   */
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getDetail(this.loader.page).status.message);
  }
}
