/*
 * Builds the change-username screen the same way as ChangePasswordLayout: it inflates
 * change_username, finds the new-name and password fields, attaches a ChangeUsernameClickListener
 * to the button and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.ChangeUsernameActivity;
import cn.ralrotra.client3201443.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
 /**
  * Kept so that the click listener can reach the activity.
  */
 final ChangeUsernameActivity activity;
 
 public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
 {
  super(context);
  this.activity = activity;

  inflate(context, R.layout.change_username, this);
  EditText usernameField = (EditText)findViewById(R.id.user_newname);
  EditText passwordField = (EditText)findViewById(R.id.user_pwd);
  ((TextView)findViewById(R.id.btn_change_username)).setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameField, passwordField));
  activity.setTitleText(getResources().getString(R.string.str_change_username), null);
 }
}
