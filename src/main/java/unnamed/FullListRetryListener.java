/*
 * Reload callback that forwards a retry to CListFullView.reload for its view, the same call
 * FullListLoadListener makes.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListFullView;

public final class FullListRetryListener implements PageReloadCallback {
	private CListFullView view;

	public FullListRetryListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}

}
