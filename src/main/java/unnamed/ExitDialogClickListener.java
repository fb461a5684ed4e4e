/*
 * Runs the same exit sequence as ExitConfirmClickListener, reached through HtmlModeMenuHandler
 * instead: set the result to OK, call exitApp, then System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.MyApplication;

final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  ExitDialogClickListener(HtmlModeMenuHandler handler)
  {
    this.parent = handler; }

  private HtmlModeMenuHandler parent;

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.task.holder.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
