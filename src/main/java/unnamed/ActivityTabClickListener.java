/*
 * Behaves the same as ActivityItemClickListener: each click calls switchTab on the captured
 * activity with the captured index and true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;

public final class ActivityTabClickListener
  implements View.OnClickListener
{
  public ActivityTabClickListener(BaseActivity activity, int i)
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
