/*
 * Runs on the thread that LogisticLoader starts, keyed by the view's action sourceId. Any
 * exception becomes a failed response, so LogisticDateTask always receives one.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopLogisticView;

/** Fetches the parcel's records off the UI thread and hands them to LogisticDateTask there. */
final class LogisticFetcher implements Runnable {
	final LogisticLoader owner;

	LogisticFetcher(LogisticLoader owner) {
		this.owner = owner;
	}

	public void run() {
		LogisticResponse response;
		try {
			response = ApiClient.getLogistic(WeShopLogisticView.getContext(owner.view),
					WeShopLogisticView.getAction(owner.view).sourceId);
		} catch (Exception e) {
			e.printStackTrace();
			response = LogisticResponse.failed(e.getMessage());
		}
		// Posting to the view's handler moves the result back to the main thread.
		WeShopLogisticView.getHandler(owner.view).post(new LogisticDateTask(this, response));
	}
}
