/*
 * Chrome client that forwards the web view's 0–100 load progress to the activity, multiplied by
 * 100 (50 becomes 5000) to fit Activity.setProgress's 0–10000 range.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3201443.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        this.activity.setProgress(progress * 100);
    }
}
