/*
 * Plain holder for a remark string, empty by default, and a count.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;

public final class CartCheckoutInfo
{
  String remark = "";
  public int count;

  public CartCheckoutInfo(WeShopOrderCartView view)
  {
  }
}
