package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

/**
 * Shows a long toast (duration 1): the prefix string, ": ", then the error description.
 */
final class WebErrorToastTask implements Runnable {
	private AroundDetailWebClient client;
	private String message;

	WebErrorToastTask(AroundDetailWebClient paramAroundDetailWebClient, String paramString) {
		this.client = paramAroundDetailWebClient;
		this.message = paramString;
	}

	@TargetApi(8)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getActivity(this.client.aroundView),
				WeShopAroundDetailView.getActivity(this.client.aroundView).getString(2131165263) + ": " + this.message, 1)
				.show();
	}
}
