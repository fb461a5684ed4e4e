/*
 * Reload callback that forwards a retry request to CListGridImgTxtView.reload for the grid view it
 * holds.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListGridImgTxtView;

public final class GridRetryListener implements PageReloadCallback {
	private CListGridImgTxtView view;

	public GridRetryListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListGridImgTxtView.reload(view);
	}
}
