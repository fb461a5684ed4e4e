/*
 * Chrome client for the HTML mode screen, reaching its activity through the HtmlModeInitTask's
 * holder. Each openFileChooser overload stores the web view's upload callback on the activity and
 * launches a system chooser with request code 1, so the activity's result handling can pass the
 * picked file back through that callback. JavaScript alerts are shown as a native dialog that
 * cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.MyWebChromeClient;
import cn.ralrotra.client3201443.R;

final class HtmlChromeClient extends MyWebChromeClient {
    private HtmlModeInitTask task;

    HtmlChromeClient(HtmlModeInitTask task, WebChromeClient client) {
        super(client);
        this.task = task;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(this.task.holder.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // The overloads that take an accept type ignore it and always ask for images.
        i.setType("image/*");
        this.task.holder.activity.startActivityForResult(Intent.createChooser(i, this.task.holder.activity.getString(R.string.file_chooser)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadCallback(this.task.holder.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.task.holder.activity.startActivityForResult(Intent.createChooser(i, this.task.holder.activity.getString(R.string.file_chooser)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // The one-argument overload launches a chooser only when no callback is pending, and it
        // accepts any MIME type.
        if (HtmlModeActivity.getUploadCallback(this.task.holder.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.task.holder.activity, uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            this.task.holder.activity.startActivityForResult(Intent.createChooser(i, this.task.holder.activity.getString(R.string.file_select)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.task.holder.activity)
                .setTitle(R.string.alert_dialog_tips)
                .setMessage(message)
                .setNegativeButton(R.string.alert_dialog_close, new JsAlertCancelListener(this));
        alert.setCancelable(false);
        alert.create();
        alert.show();
        // The JsResult is cancelled at once, so the script does not wait for the dialog; returning
        // true suppresses the web view's default alert.
        result.cancel();
        return true;
    }
}
