/*
 * Runnable started on a new thread by the comment's delete click. It makes the blocking removal
 * call there and never touches views directly; every outcome is posted to the comment list view's
 * UI handler.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentDeleteRequest implements Runnable {
	final CommentDeleteClickListener parent;
	
	CommentDeleteRequest(CommentDeleteClickListener listener) {
		this.parent = listener;
	}
	
	/**
	 * Calls removeComment for the item's commentId; success fades the row out, failure shows the
	 * server message, and an exception shows its own message.
	 */
	public final void run() {
		try {
			ActionInfo actionInfo = ApiClient.removeComment(this.parent.adapter.baseActivity, this.parent.item.commentId);
			if (!actionInfo.success) {
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentDeleteFailureRunnable(this, actionInfo));
			} else {
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception is also turned into an ActionInfo, built from the StatusInfo of
			// ApiClient.failure's document. The failure runnable then shows its message the same
			// way it shows a server refusal.
			WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentDeleteFailureRunnable(this, new ActionInfo(ApiClient.failure(e.getMessage()).getElement("StatusInfo"))));
		}
	}
}
