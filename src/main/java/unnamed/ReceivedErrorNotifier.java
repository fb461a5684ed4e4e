/*
 * Shows the stored error description as a long toast, built on the context of the given
 * ContentWebViewClient's view.
 */
package unnamed;

import android.widget.Toast;

final class ReceivedErrorNotifier implements Runnable {
	private ContentWebViewClient client;
	private String description;

	ReceivedErrorNotifier(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
	}
}
