/*
 * Update listener that reloads the content view's web view each time onUpdate fires.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ReloadCallback implements OnUpdateListener {

	private ContentShowView view;

	public ReloadCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onUpdate() {
		this.view.webView.reload();
	}

}
