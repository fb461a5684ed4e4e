package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  public OrderDetailActivityResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  /**
   * Acts only on result code 60234. Every other result is ignored.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60234)
      new Thread(new OrderDetailPaymentRunner(this, resultCode));
  }
}
