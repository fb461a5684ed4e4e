/*
 * Touch listener for the HTML view. It gives the view focus on a press or release when it lacks
 * it. It returns false, so the view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask task;

    HtmlFocusTouchListener(HtmlModeInitTask task) {
        this.task = task;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Runs on every touch action while full screen and the menu panel is visible.
        if (this.task.holder.activity.webModeInfo.fullScreen && HtmlModeActivity.getMenuPanel(this.task.holder.activity).getVisibility() == View.VISIBLE) {
            // Hiding the menu panel and restoring both side panels undoes what a tap in
            // HtmlPanelTouchListener showed.
            HtmlModeActivity.getMenuPanel(this.task.holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getPanelOne(this.task.holder.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getPanelTwo(this.task.holder.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Only DOWN and UP request focus; MOVE and other actions leave focus as it is.
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
