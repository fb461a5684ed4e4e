/*
 * Runs on a thread started by ShopCommentSendListener. It sends the input box's text and the
 * shop's id through ApiClient.postComment. It then posts either ShopCommentAddedTask or
 * ShopCommentFailureTask to the page's UI handler.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

/**
 * Posts a comment on the shop; the page then lists it, or says why the server refused it.
 */
final class ShopCommentPostTask implements Runnable {
	final ShopCommentSendListener parent;

	ShopCommentPostTask(ShopCommentSendListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			// The other arguments are fixed zeros and empty strings; only the text and shopId
			// vary.
			CommentPostResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(parent.view), 0,
					WeShopDetailPageView.getInputBox(parent.view).getText().toString(), 0, 0,
					WeShopDetailPageView.getDetail(parent.view).shop.shopId, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(parent.view).post(new ShopCommentAddedTask(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(parent.view).post(new ShopCommentFailureTask(this, result));
			}
		} catch (Exception e) {
			// An exception is only printed and neither task is posted, so the page changes nothing
			// and the box keeps its text.
			e.printStackTrace();
		}
	}
}
