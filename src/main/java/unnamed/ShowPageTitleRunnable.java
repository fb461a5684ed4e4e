/*
 * Sets the header title of the web view's context to its OrgTitle, wrapped as a Runnable.
 */
package unnamed;

/**
 * Shows the loaded page's own title in the title bar.
 */
final class ShowPageTitleRunnable implements Runnable {
	private InnerWebViewClient client;

	ShowPageTitleRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.webView.context.setHeaderTitle(client.webView.OrgTitle);
	}
}
