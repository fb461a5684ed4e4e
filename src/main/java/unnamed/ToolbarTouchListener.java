/*
 * Lets a toolbar be dragged vertically together with the view's menu, and treats a tap without a
 * drag as back. Down records the raw Y and enables dragging. Move shifts both views by the
 * finger's offset, kept within the screen. Up goes back in history, or finishes the activity, when
 * no drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView view;

	public ToolbarTouchListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.view.webviewtool_y = (int) event.getRawY();
			this.view.canscroll = true;
			this.view.change = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!this.view.change) {
				if (this.view.historyback.size() > 1) {
					this.view.back();
				} else {
					this.view.context.finish();
				}
			}

			this.view.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int currentY = (int) event.getRawY() - this.view.webviewtool_y;
			int left = v.getLeft();
			int menuLeft = this.view.menu.getLeft();
			int top = v.getTop() + currentY;
			int right = v.getRight();
			int menuRight = this.view.menu.getRight();
			int bottom = currentY + v.getBottom();

			if (this.view.canscroll) {
				// A shift of 5 px or less is ignored, so small jitter still counts as a tap.
				if ((Math.abs(top - v.getTop()) > 5)
						|| (Math.abs(bottom - v.getBottom()) > 5)) {
					// Example: a top of -12 becomes 0 and the bottom becomes the toolbar's height,
					// keeping it on screen.
					if (top < 0) {
						bottom = 0 + v.getHeight();
						top = 0;
					}
					if (bottom > this.view.screenHeight) {
						bottom = this.view.screenHeight;
						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);
					this.view.menu.layout(menuLeft, top, menuRight, bottom);
					// The reference Y is reset after each applied move, so the next offset is
					// measured from here.
					this.view.webviewtool_y = (int) event.getRawY();
					this.view.change = true;
				}
			}
			break;
		}
		return false;
	}

}
