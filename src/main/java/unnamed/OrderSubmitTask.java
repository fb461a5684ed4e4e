/*
 * Applies a submit result to the order submit view. On success it stores the result, then swaps
 * the old coupon amount and after it the old shipping amount in the running total for the new
 * ones, redrawing the total after each swap. On failure it shows the result's status message.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

final class OrderSubmitTask implements Runnable
{
  private OrderPriceLoader loader;
  private SubmitResult result;

  OrderSubmitTask(OrderPriceLoader loader, SubmitResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setSubmitResult(this.loader.listener.view, this.result);
      // The coupon swap runs only with a positive coupon count and a selected coupon whose amount
      // is non-null and non-empty.
      if ((this.result.couponInfo.count > 0) && (this.result.couponInfo.selected != null) && (this.result.couponInfo.selected.amount != null) && (!this.result.couponInfo.selected.amount.equals("")))
      {
        // take the old coupon amount out of the total and put the new one in
        WeShopOrderSubmitView.revertAmount(this.loader.listener.view, WeShopOrderSubmitView.getCouponAmount(this.loader.listener.view));
        // Double.parseDouble throws NumberFormatException for text that is not a number.
        WeShopOrderSubmitView.setCouponAmount(this.loader.listener.view, Double.parseDouble(this.result.couponInfo.selected.amount));
        WeShopOrderSubmitView.applyAmount(this.loader.listener.view, WeShopOrderSubmitView.getCouponAmount(this.loader.listener.view));
        // Redrawn as the currency symbol plus the total to two decimals; for example, a total of
        // 25.5 shows "25.50" after the symbol.
        WeShopOrderSubmitView.getTotalView(this.loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.loader.listener.view)));
      }
      // Shipping is swapped only when shipping info and a selected option exist and the option's
      // amount is not empty; it runs after the coupon swap, so the final text includes both.
      if ((this.result.shippingInfo != null) && (this.result.shippingInfo.selected != null) && (!this.result.shippingInfo.selected.amount.equals("")))
      {
        // take the old shipping amount out of the total and put the new one in
        WeShopOrderSubmitView.revertAmount(this.loader.listener.view, WeShopOrderSubmitView.getShippingAmount(this.loader.listener.view));
        WeShopOrderSubmitView.setShippingAmount(this.loader.listener.view, Double.parseDouble(this.result.shippingInfo.selected.amount));
        WeShopOrderSubmitView.applyAmount(this.loader.listener.view, WeShopOrderSubmitView.getShippingAmount(this.loader.listener.view));
        WeShopOrderSubmitView.getTotalView(this.loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loader.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(this.loader.listener.view)));
      }
    }
    else
    {
      // The failure path leaves the stored result and every amount unchanged.
      WeShopOrderSubmitView.showMessage(this.loader.listener.view, WeShopOrderSubmitView.getActivity(this.loader.listener.view), this.result.status.message);
    }
  }
}
