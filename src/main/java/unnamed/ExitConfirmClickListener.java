package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.MyApplication;

final class ExitConfirmClickListener
  implements DialogInterface.OnClickListener
{
  ExitConfirmClickListener(HtmlModeExitListener x)
  {
    this.parent = x; }

  private HtmlModeExitListener parent;

  public final void onClick(DialogInterface di, int i)
  {
    this.parent.holder.holder.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
