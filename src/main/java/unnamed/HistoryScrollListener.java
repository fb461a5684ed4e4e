/*
 * Starts loading another page of history when the list is scrolled to its top. It does so only
 * when the first visible item is 0, fewer pages are loaded than the total and no load is running.
 * It then marks the view as loading and runs the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) { }

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!(WeShopMessageHistroyListView.getPage(this.view) >= WeShopMessageHistroyListView.getTotalPages(this.view) || WeShopMessageHistroyListView.isLoading(this.view))) {
			if (firstVisibleItem == 0) {
				// Marking before the thread starts stops later scroll callbacks from starting a
				// second load.
				WeShopMessageHistroyListView.markLoading(this.view);
				new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
			}
		}
	}

	private WeShopMessageHistroyListView view;
}
