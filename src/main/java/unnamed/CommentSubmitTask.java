package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentSubmitTask(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		try {
			// The URL needs at least three '&' parts, the second and third as key=number. For
			// example, "x&a=5&b=7" gives 5 and 7. Anything else throws, and its message is shown.
			String[] arrayOfString = WeShopCommentListView.getAction(this.commentListView).url.split("&");
			long l1 = Long.parseLong(arrayOfString[1].split("=")[1]);
			long l2 = Long.parseLong(arrayOfString[2].split("=")[1]);
			// When the reply prefix is null or no longer appears in the input text, both reply ids
			// are reset to 0 before posting.
			if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null)
					|| (WeShopCommentListView.getInputBox(this.commentListView).getText().toString().indexOf(
							WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1)) {
				WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
				WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
			}
			HistoryItemHolder localHistoryItemHolder = ApiClient.postComment(
					WeShopCommentListView.getActivity(this.commentListView), l1,
					WeShopCommentListView.getInputBox(this.commentListView).getText().toString(),
					WeShopCommentListView.getReplyUserId(this.commentListView),
					WeShopCommentListView.getReplyCommentId(this.commentListView), l2, "", "");
			if (localHistoryItemHolder.status.success)
				WeShopCommentListView.getUiHandler(this.commentListView).post(
						new CommentSubmitSuccessTask(this, localHistoryItemHolder));
			else
				WeShopCommentListView.getUiHandler(this.commentListView).post(
						new CommentSubmitFailureTask(this, localHistoryItemHolder));
		} catch (Exception localException) {
			localException.printStackTrace();
			WeShopCommentListView.getUiHandler(this.commentListView).post(
					new CommentSubmitFailureTask(this, new HistoryItemHolder(ApiClient.failure(localException.getMessage()))));
		}
	}
}
