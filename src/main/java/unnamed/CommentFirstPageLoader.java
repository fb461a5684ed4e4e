package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentFirstPageLoader implements Runnable {
	private WeShopCommentListView view;
	
	public CommentFirstPageLoader(WeShopCommentListView view) {
		this.view = view;
	}
	
	/**
	 * Always requests page 1 of approval comments, 20 per page; clearing and replacing run only if
	 * the new page reports success, and on the UI thread.
	 */
	public final void run() {
		try {
			CommentPage page = ApiClient.loadApprovalComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).params, 1, 20);
			if (page.status.success) {
				WeShopCommentListView.getUiHandler(this.view).post(WeShopCommentListView.getComments(this.view)::clear);
				WeShopCommentListView.setCommentPage(this.view, page);
				WeShopCommentListView.refreshList(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
