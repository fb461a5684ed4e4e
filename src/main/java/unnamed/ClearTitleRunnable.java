package unnamed;

/**
 * Shows the loaded page's own title in the title bar.
 */
final class ClearTitleRunnable implements Runnable {
	private ContentWebViewClient2 client;

	ClearTitleRunnable(ContentWebViewClient2 client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.webView.context.setHeaderTitle(client.webView.OrgTitle);
	}
}
