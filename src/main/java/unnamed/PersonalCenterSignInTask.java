/*
 * Signs the current user in from a background thread. It reads the activity and the user id
 * through the view's static accessors and calls ApiClient.signIn. On success it posts a
 * PersonalCenterSignedInTask carrying the response to the view's handler, which then updates the
 * view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

public final class PersonalCenterSignInTask
  implements Runnable
{
  /**
   * Package-visible so the posted PersonalCenterSignedInTask can reach the same view.
   */
  final WeShopPersonalCenterView view;

  public PersonalCenterSignInTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  /**
   * Runs off the UI thread and posts the update to the handler. Exceptions are only printed, and
   * an unsuccessful status changes nothing.
   */
  public final void run()
  {
    try
    {
      ApiResponse response = ApiClient.signIn(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserState(this.view).user.id);
      if (response.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterSignedInTask(this, response));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
