package unnamed;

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
    // 8 is View.GONE, so the loading view also stops taking layout space.
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(8);
  }
}
