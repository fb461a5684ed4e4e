/*
 * Runs on a worker thread. It sends the action's sourceId, the order quantity and the chosen
 * coupon id, and turns any exception into a failed SubmitResult, so OrderSubmitTask always gets a
 * result.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/** Asks the server for the order's price and posts the answer to the submit view. */
final class OrderPriceLoader implements Runnable {
	final SubmitCouponListener listener;

	OrderPriceLoader(SubmitCouponListener listener) {
		this.listener = listener;
	}

	public void run() {
		SubmitResult result;
		try {
			result = ApiClient.getOrderPrice(WeShopOrderSubmitView.getActivity(listener.view),
					WeShopOrderSubmitView.getAction(listener.view).sourceId,
					WeShopOrderSubmitView.getOrderInfo(listener.view).quantity, WeShopOrderSubmitView.getCouponId(listener.view));
		} catch (Exception e) {
			e.printStackTrace();
			result = new SubmitResult(ApiClient.failure(e.getMessage()));
		}
		// Posting to the activity's handler brings the result back to the main thread.
		WeShopOrderSubmitView.getActivity(listener.view).handler.post(new OrderSubmitTask(this, result));
	}
}
