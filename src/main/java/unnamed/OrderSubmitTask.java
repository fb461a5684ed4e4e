package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/**
 * Applies a submit result to the order view and changes view state, so run it where the view may
 * be touched.
 */
final class OrderSubmitTask implements Runnable
{
  private SubmitHolder holder;
  private SubmitResult result;

  OrderSubmitTask(SubmitHolder holder, SubmitResult result)
  {
    this.holder = holder;
    this.result = result;
  }

  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setSubmitResult(this.holder.parent.view, this.result);
      // The parse below needs a non-empty amount, since an empty string would throw
      // NumberFormatException.
      if ((this.result.couponInfo.count > 0) && (this.result.couponInfo.selected != null) && (this.result.couponInfo.selected.amount != null) && (!this.result.couponInfo.selected.amount.equals("")))
      {
        // take the old coupon amount out of the total and put the new one in
        WeShopOrderSubmitView.revertAmount(this.holder.parent.view, WeShopOrderSubmitView.getCouponAmount(this.holder.parent.view));
        WeShopOrderSubmitView.setCouponAmount(this.holder.parent.view, Double.parseDouble(this.result.couponInfo.selected.amount));
        WeShopOrderSubmitView.applyAmount(this.holder.parent.view, WeShopOrderSubmitView.getCouponAmount(this.holder.parent.view));
        // The total is redrawn after both steps with two decimals, so 12.5 shows as 12.50 after
        // the currency symbol.
        WeShopOrderSubmitView.getTotalView(this.holder.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.holder.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.holder.parent.view)) }));
      }
      // Shipping follows the same revert-then-apply order, so the total counts only the newest
      // shipping amount.
      if ((this.result.shippingInfo != null) && (this.result.shippingInfo.selected != null) && (!this.result.shippingInfo.selected.amount.equals("")))
      {
        // take the old shipping amount out of the total and put the new one in
        WeShopOrderSubmitView.revertAmount(this.holder.parent.view, WeShopOrderSubmitView.getShippingAmount(this.holder.parent.view));
        WeShopOrderSubmitView.setShippingAmount(this.holder.parent.view, Double.parseDouble(this.result.shippingInfo.selected.amount));
        WeShopOrderSubmitView.applyAmount(this.holder.parent.view, WeShopOrderSubmitView.getShippingAmount(this.holder.parent.view));
        WeShopOrderSubmitView.getTotalView(this.holder.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.holder.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.holder.parent.view)) }));
      }
    }
    else
    {
      // On failure no amounts change and the result's message is shown instead.
      WeShopOrderSubmitView.showMessage(this.holder.parent.view, WeShopOrderSubmitView.getActivity(this.holder.parent.view), this.result.status.message);
    }
  }
}
