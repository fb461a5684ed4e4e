/*
 * Ends a pull-to-refresh on the grid view by telling its refresh view to complete, passing the
 * view's update time for display.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListGridImgTxtView;

public final class GridRefreshListener implements PageRefreshCallback {
	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.getRefreshView(view).onRefreshComplete(
				CListGridImgTxtView.getUpdateTime(view));
	}
}
