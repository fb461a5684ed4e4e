package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
	final CommentDeleteRequest parent;
	
	CommentFadeOutRunnable(CommentDeleteRequest request) {
		this.parent = request;
	}
	
	public final void run() {
		// Fades the row from opaque to transparent over 500 ms.
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new CommentFadeListener(this));
		// getChildAt takes an index among visible rows: position 12 with first visible 10 gives
		// child 2. A row scrolled off screen has none; its comment leaves the list at once.
		View row = WeShopCommentListView.getListView(this.parent.parent.adapter.view).getChildAt(this.parent.parent.position - WeShopCommentListView.getListView(this.parent.parent.adapter.view).getFirstVisiblePosition());
		if (row != null) {
			row.startAnimation(animation);
		} else {
			new CommentFadeListener(this).onAnimationEnd(animation);
		}
	}
}
