package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/**
 * Dismisses the dialog given at construction. The view argument is not used.
 */
public final class DialogDismissListener5
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogDismissListener5(WeShopOrderSubmitView view, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
