/*
 * A cancel-button listener for a quantity dialog on the order submit view: any click closes the
 * held dialog and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/**
 * Dismisses the dialog given at construction. The view argument is not used.
 */
public final class QuantityDialogCancelListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public QuantityDialogCancelListener(WeShopOrderSubmitView view, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
