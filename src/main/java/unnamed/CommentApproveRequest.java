/*
 * Runs one approval off the UI thread and then hands the result back to the UI handler. It builds
 * the approval URL from the server address, the comment id and the common parameters, sends the
 * request, and wraps the returned StatusInfo object in an ActionInfo. A success or failure
 * runnable is then posted, depending on that status.
 */
package unnamed;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveRequest implements Runnable {
	final CommentApproveClickListener parent;
	
	CommentApproveRequest(CommentApproveClickListener listener) {
		this.parent = listener;
	}
	
	public final void run() {
		try {
			BaseActivity baseActivity = this.parent.adapter.baseActivity;
			long commentId = this.parent.item.commentId;
			// The comment id goes straight into the query, so an id of 57 gives "?commentId=57",
			// followed by whatever getCommonParams appends.
			String url = ServerConfig.getServerUrl(baseActivity, "") + "/weshop/item/WsCommentApproval." + ServerConfig.extension + "?commentId=" + commentId + ServerConfig.getCommonParams(baseActivity);
			ActionInfo actionInfo = new ActionInfo(HttpClient.request(baseActivity, url, 0, true, false).getObject("StatusInfo"));
			if (actionInfo.success) {
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentApproveSuccessRunnable(this, actionInfo));
			} else {
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentApproveFailureRunnable(this, actionInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every outcome has to close the dialog opened in onClick; this path closes it without
			// a toast.
			WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new CommentApproveDismissRunnable(this));
		}
	}
}
