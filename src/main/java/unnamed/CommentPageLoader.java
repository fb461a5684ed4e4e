package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentPageLoader implements Runnable {
	final WeShopCommentListView view;
	
	public CommentPageLoader(WeShopCommentListView view) {
		this.view = view;
	}
	
	/**
	 * Sets the loading flag first; a failed status or an exception clears it again and steps the
	 * page back before showing the error, so the next scroll asks for the same page.
	 */
	public final void run() {
		WeShopCommentListView.setLoading(this.view, true);
		try {
			// Type 222 requests approval comments, any other type ordinary comments; both ask for
			// 20 per page.
			if (WeShopCommentListView.getAction(this.view).type == ActionLauncher.COMMENT_APPROVAL) {
				WeShopCommentListView.setCommentPage(this.view, ApiClient.loadApprovalComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).params, WeShopCommentListView.getPage(this.view), 20));
			} else {
				WeShopCommentListView.setCommentPage(this.view, ApiClient.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).params, WeShopCommentListView.getPage(this.view), 20));
			}
			if (!WeShopCommentListView.getCommentPage(this.view).status.success) {
				WeShopCommentListView.setPage(this.view, WeShopCommentListView.getPage(this.view) - 1);
				WeShopCommentListView.setLoading(this.view, false);
				WeShopCommentListView.getUiHandler(this.view).post(new CommentPageFailureRunnable(this));
			} else {
				// Page and page count are taken from the server's paging data, not from the page
				// that was requested.
				WeShopCommentListView.setPage(this.view, WeShopCommentListView.getCommentPage(this.view).paging.pageIndex);
				WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getCommentPage(this.view).paging.pageCount);
				// on the last page the list stops asking for more
				if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
					WeShopCommentListView.getListView(this.view).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(this.view).isLastPage = false;
				}
				WeShopCommentListView.refreshList(this.view);
			}
		} catch (Exception e) {
			// Clears the flag here so a later load can start after a failure.
			WeShopCommentListView.setPage(this.view, WeShopCommentListView.getPage(this.view) - 1);
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadErrorRunnable(this, e));
		}
	}
}
