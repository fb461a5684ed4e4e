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
   * Acts only on request code 60234, the code the app's screens are started with; the runner
   * decides by the result code.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
      new Thread(new OrderDetailPaymentRunner(this, resultCode)).start();
  }
}
