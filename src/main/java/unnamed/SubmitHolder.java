package unnamed;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/** Asks the server for the order's price and posts the answer to the submit view. */
final class SubmitHolder implements Runnable {
	final SubmitCouponListener parent;

	SubmitHolder(SubmitCouponListener parent) {
		this.parent = parent;
	}

	public void run() {
		SubmitResult result;
		try {
			result = ApiClient.getOrderPrice(WeShopOrderSubmitView.getActivity(parent.view),
					WeShopOrderSubmitView.getAction(parent.view).sourceId,
					WeShopOrderSubmitView.getOrderInfo(parent.view).quantity, WeShopOrderSubmitView.getCouponId(parent.view));
		} catch (Exception e) {
			e.printStackTrace();
			result = new SubmitResult(ApiClient.failure(e.getMessage()));
		}
		WeShopOrderSubmitView.getActivity(parent.view).handler.post(new OrderSubmitTask(this, result));
	}
}
