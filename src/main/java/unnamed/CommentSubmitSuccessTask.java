/*
 * Applies a successfully posted comment on the UI thread. It hides the keyboard, empties and
 * resets the input box, then inserts the returned comment at the top of the list and refreshes the
 * adapter.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable {
	private CommentSubmitTask submitTask;
	private CommentPostResult result;

	CommentSubmitSuccessTask(CommentSubmitTask submitTask,
			CommentPostResult result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(this.submitTask.commentListView).hideSoftInputFromWindow(
				WeShopCommentListView.getInputBox(this.submitTask.commentListView).getWindowToken(), 0);
		WeShopCommentListView.getInputBox(this.submitTask.commentListView).setText("");
		WeShopCommentListView.getInputBox(this.submitTask.commentListView).setBackgroundResource(R.drawable.ws_input_normal);
		WeShopCommentListView.getInputBox(this.submitTask.commentListView).clearFocus();
		// Index 0 puts the new comment first. The comment adapter must already exist, because
		// notifyDataSetChanged is called on it without a null check.
		WeShopCommentListView.getComments(this.submitTask.commentListView).add(0, this.result.comment);
		WeShopCommentListView.getCommentAdapter(this.submitTask.commentListView).notifyDataSetChanged();
	}
}
