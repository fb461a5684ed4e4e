/*
 * Checks the login form on click: it trims both fields and, when neither is empty, starts a
 * LoginTask thread with the trimmed values. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3201443.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
 /**
  * LoginTask reaches the activity through this layout.
  */
 final LoginLayout layout;
 private EditText usernameField, passwordField;
 
 LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField)
 {
  this.layout = layout;
  this.usernameField = usernameField;
  this.passwordField = passwordField;
 }

 public final void onClick(View v)
 {
  String username = this.usernameField.getText().toString().trim();
  String password = this.passwordField.getText().toString().trim();
  if ((username == null) || (password == null))
    return;
  else if ((username.equals("")) || (password.equals("")))
    return;
  
  (new Thread(new LoginTask(this, username, password))).start();
 }
}
