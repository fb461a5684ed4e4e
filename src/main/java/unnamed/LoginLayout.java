/*
 * Builds the login screen: it inflates the login layout into itself, finds the username and
 * password fields, gives them to a LoginClickListener on the login button and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.LoginActivity;
import cn.ralrotra.client3201443.R;

public final class LoginLayout extends RelativeLayout
{
 /**
  * LoginTask uses this activity for the request, the preferences and the result.
  */
 final LoginActivity activity;
 
 public LoginLayout(LoginActivity activity, Context context)
 {
  super(context);
  this.activity = activity;

  inflate(context, R.layout.login, this);
  EditText usernameField = (EditText)findViewById(R.id.username);
  EditText passwordField = (EditText)findViewById(R.id.password);
  ((TextView)findViewById(R.id.login)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
  activity.setTitleText(getResources().getString(R.string.login), null);
 }
}
