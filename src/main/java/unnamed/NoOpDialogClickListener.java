/*
 * Dialog click handler that takes no action on any button press.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.BaseActivity;

public final class NoOpDialogClickListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogClickListener(BaseActivity activity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
