/*
 * Lets a reload request from the page trigger CListFullView's reload for the view this listener
 * was built with.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListFullView;

public final class FullListLoadListener implements PageReloadCallback {

	private CListFullView view;

	public FullListLoadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}
}
