/*
 * Plain pair of label and value strings for one price line.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

public final class OrderPriceInfo
{
  public String label;
  public String value;

  public OrderPriceInfo(WeShopOrderSubmitView view)
  {
  }
}
