/*
 * Positive-button handler of the exit dialog opened by HtmlTouchListener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HtmlTouchListener parent;

    ExitDialogListener(HtmlTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Result and cleanup come first because System.exit below ends the process at once.
        this.parent.task.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.cleanup();
        System.exit(0);
    }
}
