/*
 * Runnable that fades the activity's hint view from full to zero opacity over one second and marks
 * it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3201443.HtmlModeActivity;

public final class HideHintRunnable implements Runnable {
    private HtmlModeActivity activity;

    public HideHintRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation dismiss = new AlphaAnimation(1.0f, 0.0f);
        dismiss.setDuration(1000);
        HtmlModeActivity.getHintView(this.activity).startAnimation(dismiss);
        // Visibility is set in the same call, right after the animation starts, rather than when
        // it ends.
        HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}
