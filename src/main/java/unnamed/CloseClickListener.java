/*
 * Click listener that finishes the ImageViewerActivity passed to its constructor, so that screen
 * closes each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
