package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentSubmitTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}

	@Override
	public final void run() {
		try {
			// The URL needs at least three '&' parts, the second and third as key=number. For
			// example, "x&a=5&b=7" gives 5 and 7. Anything else throws, and its message is shown.
			String[] parts = WeShopCommentListView.getAction(this.commentListView).url.split("&");
			long itemId = Long.parseLong(parts[1].split("=")[1]);
			long shopId = Long.parseLong(parts[2].split("=")[1]);
			// When the reply prefix is null or no longer appears in the input text, both reply ids
			// are reset to 0 before posting.
			if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null)
					|| (WeShopCommentListView.getInputBox(this.commentListView).getText().toString().indexOf(
							WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1)) {
				WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
				WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
			}
			CommentPostResult result = ApiClient.postComment(
					WeShopCommentListView.getActivity(this.commentListView), itemId,
					WeShopCommentListView.getInputBox(this.commentListView).getText().toString(),
					WeShopCommentListView.getReplyUserId(this.commentListView),
					WeShopCommentListView.getReplyCommentId(this.commentListView), shopId, "", "");
			if (result.status.success)
				WeShopCommentListView.getUiHandler(this.commentListView).post(
						new CommentSubmitSuccessTask(this, result));
			else
				WeShopCommentListView.getUiHandler(this.commentListView).post(
						new CommentSubmitFailureTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.commentListView).post(
					new CommentSubmitFailureTask(this, new CommentPostResult(ApiClient.failure(e.getMessage()))));
		}
	}
}
