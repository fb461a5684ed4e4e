/*
 * Starts loading the next page when the list is scrolled to its end and more pages remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CListFullView;

public final class FullListScrollListener implements OnScrollCallback {

	private CListFullView view;

	public FullListScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires only when the list overflows the screen and the last row is visible, for example
		// with first 15, visible 5 and total 20. Saving firstVisibleItem stops repeat triggers at
		// the same position.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView.getLastFirstVisible(view)) {
			CListFullView.setLastFirstVisible(view, firstVisibleItem);
			if (CListFullView.getPage(view) < CListFullView.getPageCount(view)
					&& !CListFullView.isLoading(view)) {
				CListFullView.setRefreshing(view, false);
				CListFullView.nextPage(view);
				CListFullView.getFooterView(view)
						.setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadRunnable(view)).start();
			}
		}
	}
}
