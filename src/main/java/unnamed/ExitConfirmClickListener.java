/*
 * Dialog button handler that sets the HTML-mode activity's result to OK, asks MyApplication to
 * exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.MyApplication;

final class ExitConfirmClickListener
  implements DialogInterface.OnClickListener
{
  ExitConfirmClickListener(HtmlModeExitListener listener)
  {
    this.parent = listener; }

  private HtmlModeExitListener parent;

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.task.holder.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
