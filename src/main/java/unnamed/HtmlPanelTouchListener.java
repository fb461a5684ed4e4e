package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.HtmlModeActivity;

/**
 * Drags this view and panel one vertically together; a release without a move (a tap) switches
 * to the menu panel.
 */
final class HtmlPanelTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask task;

    HtmlPanelTouchListener(HtmlModeInitTask task) {
        this.task = task;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is the drag reference, so it stays valid while the view moves.
                HtmlModeActivity.setTouchY(this.task.holder.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(this.task.holder.activity, false);
                HtmlModeActivity.setDragging(this.task.holder.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // Runs only when the press did not move the view (a tap).
                if (!HtmlModeActivity.isMoved(this.task.holder.activity)) {
                    // Shows the menu panel and hides both side panels only when the menu panel is not
                    // already visible.
                    if (HtmlModeActivity.getMenuPanel(this.task.holder.activity).getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getMenuPanel(this.task.holder.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getPanelOne(this.task.holder.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getPanelTwo(this.task.holder.activity).setVisibility(View.GONE);
                    }
                }
                // Cleared on every release, on either path.
                HtmlModeActivity.setDragging(this.task.holder.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = ((int) event.getRawY()) - HtmlModeActivity.getTouchY(this.task.holder.activity);
                int panelLeft = HtmlModeActivity.getPanelOne(this.task.holder.activity).getLeft();
                int left = view.getLeft();
                int top = view.getTop() + delta;
                int panelRight = HtmlModeActivity.getPanelOne(this.task.holder.activity).getRight();
                int right = view.getRight();
                int bottom = view.getBottom() + delta;
                // Moves under 6 px are ignored, so a tap is not treated as a drag.
                if (HtmlModeActivity.isDragging(this.task.holder.activity)
                        && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamp to the top edge, keeping the view's height.
                    if (top < 0) {
                        top = 0;
                        bottom = view.getHeight() + 0;
                    }
                    // Clamp to getMaxY so the bottom never goes past it; the height is kept.
                    if (bottom > HtmlModeActivity.getMaxY(this.task.holder.activity)) {
                        bottom = HtmlModeActivity.getMaxY(this.task.holder.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // Panel one keeps its own left and right but follows this view's new top and
                    // bottom.
                    HtmlModeActivity.getPanelOne(this.task.holder.activity).layout(panelLeft, top, panelRight, bottom);
                    HtmlModeActivity.setTouchY(this.task.holder.activity, (int) event.getRawY());
                    // A moved press is a drag, so its release opens no menu.
                    HtmlModeActivity.setMoved(this.task.holder.activity, true);
                    break;
                }
        }
        // Never consumes, so the view still receives every event.
        return false;
    }
}
