/*
 * Tracks the menu hide animation: the bar is marked animating while it runs, and only at the end
 * is it marked hidden and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3201443.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
