package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater
  implements Runnable
{
  private PersonalCenterLoader loader;
  private ApiResponse response;

  PersonalCenterUpdater(PersonalCenterLoader loader, ApiResponse response)
  {
    this.loader = loader;
    this.response = response;
  }

  /**
   * Runs on the handler's thread after a successful sign-in.
   */
  public final void run()
  {
    WeShopPersonalCenterView.getUserState(this.loader.view).signedIn = true;
    // Today's sign-in counts: the text shows the count with it.
    WeShopPersonalCenterView.getSignInDaysView(this.loader.view).setText(WeShopPersonalCenterView.getActivity(this.loader.view).getResources().getString(R.string.weshop_sign_in_days) + " " + ++WeShopPersonalCenterView.getUserState(this.loader.view).signInDays);
    WeShopPersonalCenterView.getSignInView(this.loader.view).setText(WeShopPersonalCenterView.getActivity(this.loader.view).getResources().getString(R.string.weshop_signed_in));
    // When data is null, the previous sign-in data is kept.
    if (this.response.data != null)
      WeShopPersonalCenterView.getUserState(this.loader.view).signInData = this.response.data;
  }
}
