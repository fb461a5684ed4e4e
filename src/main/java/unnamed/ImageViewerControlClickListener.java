/*
 * Click listener that toggles the image viewer activity's controls each time the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.ImageViewerActivity;

public final class ImageViewerControlClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerControlClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controls.toggle();
    }
}
