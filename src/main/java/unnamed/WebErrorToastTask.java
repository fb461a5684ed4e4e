/*
 * Runs on the handler that AroundDetailWebClient.onReceivedError posts to, reporting a failed page
 * load. It reaches the activity through the client's detail view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

/**
 * Shows a long toast: the prefix string, ": ", then the error description.
 */
final class WebErrorToastTask implements Runnable {
	private AroundDetailWebClient client;
	private String message;

	WebErrorToastTask(AroundDetailWebClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@TargetApi(8)
	@Override
	public final void run() {
		// String concatenation turns a null description into the text "null" after the colon.
		Toast.makeText(WeShopAroundDetailView.getActivity(this.client.aroundView),
				WeShopAroundDetailView.getActivity(this.client.aroundView).getString(R.string.str_page_error) + ": " + this.message, Toast.LENGTH_LONG)
				.show();
	}
}
