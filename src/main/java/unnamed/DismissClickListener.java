/*
 * Dialog button handler that only closes the dialog it was pressed on, whatever button index
 * arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public DismissClickListener(WeShopOrderSubmitView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
