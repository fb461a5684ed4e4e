/*
 * Background job that fetches the order detail for the source id of the page's action and stores
 * it on the page. On a success status it calls showDetail directly from this thread. On a failed
 * status or any exception it posts a runnable to the page's handler instead.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoader(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.setDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getAction(this.page).sourceId));
      if (WeShopOrderDetailPage.getDetail(this.page).status.success)
      {
        this.page.showDetail();
      }
      else
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailFailRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorPoster(this, e));
    }
  }
}
