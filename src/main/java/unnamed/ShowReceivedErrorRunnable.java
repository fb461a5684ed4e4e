/*
 * Shows the web view's error description as a long toast in the web view's context, wrapped as a
 * Runnable.
 */
package unnamed;

import android.widget.Toast;

final class ShowReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ShowReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
