/*
 * Runnable that calls the personal center view's static refresh on its stored view when run.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopPersonalCenterView.refresh(this.view);
  }
}
