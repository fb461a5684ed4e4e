/*
 * Web view client for the image viewer. When a load fails, it shows a long toast with the
 * page-error text followed by the error description. Page completion runs only the default
 * handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3201443.ImageViewerActivity;
import cn.ralrotra.client3201443.R;

public final class ImageViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, this.activity.getString(R.string.str_page_error) + ": " + description, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
