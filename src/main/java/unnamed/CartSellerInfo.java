/*
 * Plain record of one seller's code, display name and numeric id.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;

public final class CartSellerInfo
{
  public String sellerCode;
  public String sellerName;
  public int sellerId;

  public CartSellerInfo(WeShopOrderCartView view)
  {
  }
}
