/*
 * Answers a pull-to-refresh by calling CListFullView.finishRefresh on the stored view; it starts
 * no new load here.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListFullView;

public final class FullListRefreshListener implements PageRefreshCallback {
	private CListFullView view;

	public FullListRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListFullView.finishRefresh(view);
	}
}
