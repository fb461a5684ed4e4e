package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.ralrotra.client3201443.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
  implements Runnable
{
    LoginTask(LoginClickListener f, String s, String s1)
    {
        parent = f;
        username = s;
        password = s1;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = parent.parent.activity;
            String s = username;
            String s1 = password;
            String s2 = ServerConfig.getServerUrl(activity, "");
            s2 = (new StringBuilder(String.valueOf(s2))).append("/passport/UserLogin.").append(ServerConfig.scriptExt).toString();
            s2 = (new StringBuilder(String.valueOf(s2))).append("?u=").append(URLEncoder.encode(s)).toString();
            String body = (new StringBuilder("p=")).append(URLEncoder.encode(s1)).toString();
            s2 = (new StringBuilder(String.valueOf(s2))).append(ServerConfig.getCommonParams(activity)).toString();
            LoginResponse loginResponse = new LoginResponse(HttpClient.post(activity, s2, body));
            if(loginResponse.header.success)
            {
                ServerConfig.loginString = loginResponse.loginStr;
                cn.ralrotra.client3201443.MyApplication.isLoggedIn = true;
                android.content.SharedPreferences sharedPreferences = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("loginstr", loginResponse.loginStr);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.setResult(Activity.RESULT_OK);
                parent.parent.activity.finish();
            } else
            {
                Handler handler = LoginActivity.getHandler(parent.parent.activity);
                handler.post(new LoginFailedTask(this, loginResponse));
            }
        }
        catch(Exception _ex)
        {
            Handler handler_ = LoginActivity.getHandler(parent.parent.activity);
            handler_.post(new LoginErrorTask(this, _ex));
        }
    }

    LoginClickListener parent;
    private String username;
    private String password;
}
