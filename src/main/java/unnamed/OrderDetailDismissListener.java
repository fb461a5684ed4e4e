/*
 * Dismisses whichever dialog it is attached to, for any button index, without touching the order
 * detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

/**
 * A dialog button that only dismisses the dialog. The page argument is not used.
 */
public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage page)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
