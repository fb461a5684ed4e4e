/*
 * Click listener set on a loaded icon. With at least one action item it launches the first one,
 * cancels the pending hint-hiding runnable and hides the hint at once. An empty list makes the
 * click do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        if (this.task.items.size() > 0) {
            ActionLauncher.launch(this.task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
            HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
        }
    }
}
