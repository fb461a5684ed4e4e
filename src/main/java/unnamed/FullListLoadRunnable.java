/*
 * Background job that fetches the current page of a full list view and stores the result on the
 * view. It then posts either an error display or an update to the view's handler, so the UI
 * changes run there.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListFullView;

public final class FullListLoadRunnable implements Runnable {

	final CListFullView view;

	public FullListLoadRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// While the loading flag is set, the scroll listener does not start another page load.
		CListFullView.setLoading(view, true);
		try {
			CListFullView
					.setResult(view,
							ApiClient
									.loadList(CListFullView
											.getActivity(view),
											CListFullView
													.getActionItem(view),
											"",
											CListFullView
													.getPage(view),
											0,
											CListFullView
													.getExtraParam(view)));
			CListFullView
					.setInitialLoad(view, false);
			// A failed status shows its message in the list instead of items.
			if (!CListFullView.getResult(view).status.success) {
				ActionInfo info = CListFullView
						.getResult(view).status;
				String errorMessage = CListFullView
						.getResult(view).status.message;
				CListFullView
						.getHandler(view)
						.post(
								new FullListPostRunnable(
										this,
										info,
										errorMessage));
			} else {
				CListFullView
						.postUpdate(view);
			}
		} catch (Exception e) {
			CListFullView
					.setLoading(view, false);
			CListFullView
					.getHandler(view)
					.post(new FullListErrorRunnable(this, e));
		}
	}
}
