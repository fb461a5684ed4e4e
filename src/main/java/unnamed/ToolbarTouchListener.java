package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

/**
 * Lets the toolbar be dragged up and down with the menu; a tap without a drag acts as Back.
 */
public final class ToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView view;

	public ToolbarTouchListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		// Down: the start Y is saved and the drag flag cleared.
		case MotionEvent.ACTION_DOWN:
			this.view.webviewtool_y = (int) paramMotionEvent.getRawY();
			this.view.canscroll = true;
			this.view.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// Up with no applied move counts as a tap.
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
			// Move: offset from the last applied Y. Moves of 5 px or less add up, because the Y
			// isn't updated until a move is applied.
			int currentY = (int) paramMotionEvent.getRawY() - this.view.webviewtool_y;
			int paramViewl = paramView.getLeft();
			int menul = this.view.menu.getLeft();
			int paramViewt = paramView.getTop() + currentY;
			int paramViewr = paramView.getRight();
			int menur = this.view.menu.getRight();
			int paramViewb = currentY + paramView.getBottom();

			if (this.view.canscroll) {
				if ((Math.abs(paramViewt - paramView.getTop()) > 5)
						|| (Math.abs(paramViewb - paramView.getBottom()) > 5)) {
					// Clamps the bar to 0..screenHeight. Top 100, height 50 and a 120 px drag up
					// gives top -20, clamped to 0..50.
					if (paramViewt < 0) {
						paramViewb = 0 + paramView.getHeight();
						paramViewt = 0;
					}
					if (paramViewb > this.view.screenHeight) {
						paramViewb = this.view.screenHeight;
						paramViewt = paramViewb - paramView.getHeight();
					}

					paramView.layout(paramViewl, paramViewt, paramViewr, paramViewb);
					this.view.menu.layout(menul, paramViewt, menur, paramViewb);
					// The base is reset so the next move is measured from here.
					this.view.webviewtool_y = (int) paramMotionEvent.getRawY();
					this.view.change = true;
				}
			}
			break;
		}
		// False leaves the touch for other handlers too.
		return false;
	}

}
