/*
 * Click listener that switches the given BaseActivity to the tab at the stored index, passing true
 * as the second argument to switchTab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;

public final class ActivityItemClickListener
  implements View.OnClickListener
{
  public ActivityItemClickListener(BaseActivity activity, int i)
  {
    this.activity = activity;
    this.index = i;
  }

  private BaseActivity activity;
  private int index;

  public final void onClick(View view)
  {
    this.activity.switchTab(this.index, true);
  }
}
