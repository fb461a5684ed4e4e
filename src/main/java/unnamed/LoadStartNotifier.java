/*
 * Shows the content view's progress dialog. Post it to the main thread, because dialogs must be
 * shown there.
 */
package unnamed;

/**
 * A link that loads content again shows the loading dialog.
 */
final class LoadStartNotifier implements Runnable {
	private ContentWebViewClient client;

	LoadStartNotifier(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		client.view.progressDialog.show();
	}
}
