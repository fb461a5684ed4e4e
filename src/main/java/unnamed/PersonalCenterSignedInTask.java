/*
 * Applies a successful sign-in to the personal centre. It marks the user state as signed in,
 * raises the day count by one and shows it, switches the sign-in label, and stores any new sign-in
 * data.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

final class PersonalCenterSignedInTask
  implements Runnable
{
  private PersonalCenterSignInTask task;
  private ApiResponse response;

  PersonalCenterSignedInTask(PersonalCenterSignInTask task, ApiResponse response)
  {
    this.task = task;
    this.response = response;
  }

  /**
   * Runs on the handler's thread after a successful sign-in.
   */
  public final void run()
  {
    // Worked example for the next lines: with signInDays at 4, the days text becomes the
    // weshop_sign_in_days string, a space and 5, and signInDays then holds 5.
    WeShopPersonalCenterView.getUserState(this.task.view).signedIn = true;
    // Today's sign-in counts: the text shows the count with it.
    WeShopPersonalCenterView.getSignInDaysView(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.weshop_sign_in_days) + " " + ++WeShopPersonalCenterView.getUserState(this.task.view).signInDays);
    WeShopPersonalCenterView.getSignInView(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.weshop_signed_in));
    // When data is null, the previous sign-in data is kept.
    if (this.response.data != null)
      WeShopPersonalCenterView.getUserState(this.task.view).signInData = this.response.data;
  }
}
