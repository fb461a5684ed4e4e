/*
 * Touch listener that reports every touch to the activity through onUserTouch and returns false,
 * so the view still handles the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;

public final class BaseActivityTouchListener
  implements View.OnTouchListener
{
  public BaseActivityTouchListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  private BaseActivity activity;

  public final boolean onTouch(View v, MotionEvent event)
  {
    this.activity.onUserTouch();

    return false;
  }
}
