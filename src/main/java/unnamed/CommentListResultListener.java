package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {
	private WeShopCommentListView commentListView;

	public CommentListResultListener(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 222 reloads the held view's approvals; the request code and data are
		// ignored.
		switch (resultCode) {
		case 222:
			WeShopCommentListView.reloadApprovals(this.commentListView);
		default:
		}
	}
}
