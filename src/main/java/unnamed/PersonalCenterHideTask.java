/*
 * Hides the personal center view's loading indicator by setting it to GONE, so it also stops
 * taking layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHideTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
  }
}
