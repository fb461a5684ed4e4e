/*
 * Forwards an OrderInfo to the wrapped WeShopMyOrderView for display, without changing it.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopMyOrderView;

public class WeShopOrderPresenter
{
  public final WeShopMyOrderView orderView;

  public WeShopOrderPresenter(WeShopMyOrderView view)
  {
    this.orderView = view;
  }

  public void showOrder(OrderInfo orderInfo) {
    this.orderView.showOrder(orderInfo);
  }
}
