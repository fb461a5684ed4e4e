/*
 * Sends the login request off the UI thread. The username goes in the URL query, the password in
 * the POST body, and the reply is parsed as a LoginResponse. On success it stores the login string
 * and closes the activity with RESULT_OK. A rejection or an exception is posted to the activity's
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3201443.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
  implements Runnable
{
    LoginTask(LoginClickListener listener, String username, String password)
    {
        this.listener = listener;
        this.username = username;
        this.password = password;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = listener.layout.activity;
            String url = ServerConfig.getServerUrl(activity, "");
            url = url + "/passport/UserLogin." + ServerConfig.scriptExt;
            url = url + "?u=" + URLEncoder.encode(username);
            String body = "p=" + URLEncoder.encode(password);
            url = url + ServerConfig.getCommonParams(activity);
            LoginResponse loginResponse = new LoginResponse(HttpClient.post(activity, url, body));
            if(loginResponse.header.success)
            {
                // The login string is kept in memory and also in the login preferences so it
                // persists, while the password is stored as an empty string.
                ServerConfig.loginString = loginResponse.loginStr;
                cn.ralrotra.client3201443.MyApplication.isLoggedIn = true;
                SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginResponse.loginStr);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                listener.layout.activity.setResult(Activity.RESULT_OK);
                listener.layout.activity.finish();
            } else
            {
                // A server-side rejection goes to LoginFailedTask with the whole response, while
                // exceptions go to LoginErrorTask.
                LoginActivity.getHandler(listener.layout.activity).post(new LoginFailedTask(this, loginResponse));
            }
        }
        catch(Exception e)
        {
            LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorTask(this, e));
        }
    }

    LoginClickListener listener;
    private String username;
    private String password;
}
