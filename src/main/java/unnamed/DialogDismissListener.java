/*
 * Click listener that dismisses its dialog and then calls MyCouponActivity.refresh, so closing the
 * dialog this way is always followed by a refresh.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class DialogDismissListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.refresh(this.activity);
    }
}
