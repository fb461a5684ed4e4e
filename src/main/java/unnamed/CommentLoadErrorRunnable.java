/*
 * Posted by CommentPageLoader when a load throws, after the loader has already stepped the page
 * back and cleared loading; it shows the exception's message through showMessage.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
	private CommentPageLoader parent;
	private Exception error;
	
	CommentLoadErrorRunnable(CommentPageLoader loader, Exception e) {
		this.parent = loader;
		this.error = e;
	}
	
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.view, WeShopCommentListView.getActivity(this.parent.view), this.error.getMessage());
	}
}
