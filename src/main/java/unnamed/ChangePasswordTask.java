/*
 * Submits a password change off the UI thread. It reads both fields, posts them form-encoded to
 * the UserPswEdit endpoint, and posts the server's message to the activity handler. On success it
 * clears the stored password and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3201443.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
  implements Runnable
{
  ChangePasswordTask(ChangePasswordClickListener listener)
  {
    this.parent = listener; }

  ChangePasswordClickListener parent;

  public final void run()
  {
    try {
      String oldPassword = this.parent.oldPasswordField.getText().toString();
      String newPassword = this.parent.newPasswordField.getText().toString();
      ChangePasswordActivity activity = this.parent.owner.activity;
      String url = ServerConfig.getServerUrl(activity, "");
      url = url + "/passport/UserPswEdit." + ServerConfig.scriptExt + "?";
      String body = "OldPassWord=" + URLEncoder.encode(oldPassword);
      body = body + "&NewPassWord=" + URLEncoder.encode(newPassword);
      // The common parameters go on the URL, while both passwords travel in the POST body.
      url = url + ServerConfig.getCommonParams(activity);
      ResponseResult response = new ResponseResult(HttpClient.post(activity, url, body));
      String message = response.header.message;
      ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordSuccessTask(this, message));
      // The message is posted whether or not the change succeeded; only a successful change clears
      // the saved password.
      if (response.header.success)
      {
        SharedPreferences preferences = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", "");
        editor.commit();
        this.parent.owner.activity.finish();
      }
    }
    catch (Exception e)
    {
      // Any exception, whether from the request or from parsing, goes to ChangePasswordErrorTask
      // on the handler instead of the message.
      ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordErrorTask(this, e));
    }
  }
}
