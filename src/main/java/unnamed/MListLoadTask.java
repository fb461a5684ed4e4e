/*
 * Fetches one page of up to 20 items for an MListView off the UI thread and stores the result on
 * the view. On success with items, it takes the current page and page count from the paging info,
 * sets the last-page flag, and posts a UI update. On a failed status or an exception, it steps the
 * page number back and posts a toast.
 */
package unnamed;

import cn.ralrotra.client3201443.view.MListView;

public final class MListLoadTask implements Runnable {

	final MListView listView;

	public MListLoadTask(MListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		try {
			MListView.setListResult(
					listView,
					ApiClient.loadListPage(MListView.getActivity(listView),
							MListView.getItemInfo(listView).sourceId,
							MListView.getCurrentPage(listView), 20));
			if (!MListView.getListResult(listView).status.success) {
				// A failed page is not loaded: the page steps back so the next load asks for it again.
				MListView.setCurrentPage(listView, MListView.getCurrentPage(listView) - 1);
				MListView.getMainHandler(listView).post(new ShowMessageRunnable(this));
			} else {
				// An empty page leaves the page fields alone and posts no update.
				if (MListView.getListResult(listView).items.size() > 0) {
					if (MListView.getListResult(listView).paging != null) {
						MListView.setCurrentPage(listView,
								MListView.getListResult(listView).paging.currentPage);
						MListView.setPageCount(listView,
								MListView.getListResult(listView).paging.pageCount);
						// Example: page 3 of 3 sets lastPage; page 2 of 3 clears it.
						if (MListView.getCurrentPage(listView) == MListView
								.getPageCount(listView))
							MListView.getListView(listView).lastPage = true;
						else
							MListView.getListView(listView).lastPage = false;
					}
					MListView.postUpdate(listView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MListView.setCurrentPage(listView, MListView.getCurrentPage(listView) - 1);
			MListView.getMainHandler(listView).post(new ShowErrorRunnable(this, e));
		}
	}
}
