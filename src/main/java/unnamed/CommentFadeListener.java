/*
 * Finishes a comment deletion. When the fade-out ends, or when CommentFadeOutRunnable calls
 * onAnimationEnd itself for a row that is off screen, the comment is removed from the shared list
 * and the adapter is told to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentFadeListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable parent;
	
	CommentFadeListener(CommentFadeOutRunnable runnable) {
		this.parent = runnable;
	}
	
	public final void onAnimationStart(Animation animation) {
	}
	
	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getComments(this.parent.parent.parent.adapter.view).remove(this.parent.parent.parent.item);
		WeShopCommentListView.getCommentAdapter(this.parent.parent.parent.adapter.view).notifyDataSetChanged();
	}
	
	public final void onAnimationRepeat(Animation animation) {
	}
}
