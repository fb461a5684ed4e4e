package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.R;

/**
 * Drags this view and panel two vertically together; a release without a move (a tap) goes back
 * in the web view or asks to exit.
 */
final class HtmlTouchListener implements View.OnTouchListener {
    final HtmlModeInitTask task;

    HtmlTouchListener(HtmlModeInitTask task) {
        this.task = task;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // True only when a tap went back in the web view or asked to exit, so the click listener
        // does not ask again; every other event is left unconsumed.
        boolean touched = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is the drag reference, so it stays valid while the view itself
                // moves.
                HtmlModeActivity.setTouchY(this.task.holder.activity, (int) event.getRawY());
                HtmlModeActivity.setDragging(this.task.holder.activity, true);
                HtmlModeActivity.setMoved(this.task.holder.activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // Runs only when the press did not move the view (a tap).
                if (!HtmlModeActivity.isMoved(this.task.holder.activity)) {
                    if (this.task.holder.activity.webView.canGoBack()) {
                        this.task.holder.activity.webView.goBack();
                        touched = true;
                        break;
                    }
                    // No web history left: ask whether to leave the app.
                    new AlertDialog.Builder(this.task.holder.activity)
                            .setIcon(R.drawable.alert_icon)
                            .setTitle(R.string.alert_dialog_tips)
                            .setMessage(R.string.exit_confirm)
                            .setPositiveButton(R.string.alert_dialog_ok, new ExitDialogListener(this))
                            .setNegativeButton(R.string.alert_dialog_cancel, new ExitCancelListener(this))
                            .show();
                    touched = true;
                    break;
                }
                // A press that moved the view ends its drag here, without going back or asking.
                HtmlModeActivity.setDragging(this.task.holder.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the last applied step; top and bottom shift by the same
                // amount.
                int delta = ((int) event.getRawY()) - HtmlModeActivity.getTouchY(this.task.holder.activity);
                int left = view.getLeft();
                int panelLeft = HtmlModeActivity.getPanelTwo(this.task.holder.activity).getLeft();
                int top = view.getTop() + delta;
                int right = view.getRight();
                int panelRight = HtmlModeActivity.getPanelTwo(this.task.holder.activity).getRight();
                int bottom = view.getBottom() + delta;
                // Moves under 6 px are ignored, so a tap does not jitter the layout.
                if (HtmlModeActivity.isDragging(this.task.holder.activity)
                        && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamp to the top edge, e.g. top 100, height 200, delta -150 gives top 0,
                    // bottom 200.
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
                    // Panel two keeps its own left and right but follows this view's new top and
                    // bottom.
                    HtmlModeActivity.getPanelTwo(this.task.holder.activity).layout(panelLeft, top, panelRight, bottom);
                    // Reference is reset only after a move is applied, so ignored small moves
                    // accumulate.
                    HtmlModeActivity.setTouchY(this.task.holder.activity, (int) event.getRawY());
                    // A moved press is a drag, so its release neither goes back nor asks to exit.
                    HtmlModeActivity.setMoved(this.task.holder.activity, true);
                    break;
                }
        }
        return touched;
    }
}
