package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.ImageViewerActivity;

/**
 * Touch listener that shows the image viewer's controls on every touch event and returns false, so
 * the view still handles the touch.
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.controls.show();
        return false;
    }
}
