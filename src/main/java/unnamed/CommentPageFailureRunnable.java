/*
 * Holds a comment page loader and, when run, passes the loader's view and that view's activity to
 * showMessage. The page is looked up only at that moment, so a page must already be stored on the
 * view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentPageFailureRunnable implements Runnable {
	private CommentPageLoader parent;
	
	CommentPageFailureRunnable(CommentPageLoader loader) {
		this.parent = loader;
	}
	
	/**
	 * Shows the status message of the comment page currently stored on the view.
	 */
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.view, WeShopCommentListView.getActivity(this.parent.view), WeShopCommentListView.getCommentPage(this.parent.view).status.message);
	}
}
