/*
 * Posted to the page handler after a failed load; shows the exception's message through the page's
 * message call. That message may be null.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

final class OrderDetailErrorPoster
  implements Runnable
{
  private OrderDetailLoader loader;
  private Exception exception;

  OrderDetailErrorPoster(OrderDetailLoader loader, Exception exception)
  {
    this.loader = loader;
    this.exception = exception;
  }

  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.exception.getMessage());
  }
}
