/*
 * Started on a new thread by the activity result listener. Only when the result code is 60235 does
 * it start another thread running the page's loader, which fetches the order detail again.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

final class OrderDetailPaymentRunner
  implements Runnable
{
  private OrderDetailActivityResultListener listener;
  private int resultCode;

  OrderDetailPaymentRunner(OrderDetailActivityResultListener listener, int resultCode)
  {
    this.listener = listener;
    this.resultCode = resultCode;
  }

  public final void run()
  {
    if (this.resultCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoader(this.listener.page)).start();
  }
}
