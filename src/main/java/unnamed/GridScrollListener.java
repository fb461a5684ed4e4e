/*
 * Loads the next grid page when the user scrolls to the end of an overflowing list, showing a
 * loading dialog while a background thread runs the view's load job.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3201443.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Unlike FullListScrollListener, this saves the last first-visible position only when a
		// load actually starts. For example, first 10, visible 6, total 16, on page 1 of 3 and not
		// loading, starts a load.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view)
				&& CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView
						.getPageCount(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
			CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
			CListGridImgTxtView.setRefreshing(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getLoadingDialog(this.view).show();
			new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
		}
	}
}
