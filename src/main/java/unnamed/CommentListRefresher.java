package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentListRefresher implements Runnable {
	private CommentPageLoader parent;
	
	CommentListRefresher(CommentPageLoader loader) {
		this.parent = loader;
	}
	
	/**
	 * Shows the status message of the comment page currently stored on the view.
	 */
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.view, WeShopCommentListView.getActivity(this.parent.view), WeShopCommentListView.getCommentPage(this.parent.view).status.message);
	}
}
