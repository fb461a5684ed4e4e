package unnamed;

import android.widget.Toast;

final class ShowReceivedErrorRunnable implements Runnable {
	private ContentWebViewClient2 client;
	private String description;

	ShowReceivedErrorRunnable(ContentWebViewClient2 client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
