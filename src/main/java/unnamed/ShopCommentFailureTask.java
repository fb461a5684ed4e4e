/*
 * Runs on the page's UI handler after the server refuses a comment; it pairs the posting task with
 * the failed result.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

final class ShopCommentFailureTask implements Runnable {
	private ShopCommentPostTask owner;
	private CommentPostResult result;
	
	ShopCommentFailureTask(ShopCommentPostTask owner, CommentPostResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	/**
	 * Shows the status message carried by the result through the page view's message helper.
	 */
	public final void run() {
		// The input box is not cleared here, so the typed text stays.
		WeShopDetailPageView.showMessage(this.owner.parent.view, WeShopDetailPageView.getActivity(this.owner.parent.view), this.result.status.message);
	}
}
