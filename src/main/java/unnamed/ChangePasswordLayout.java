/*
 * Builds the change-password screen: it inflates the layout into itself, finds the old and new
 * password fields, wires the button to a ChangePasswordClickListener and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.ChangePasswordActivity;
import cn.ralrotra.client3201443.R;

public final class ChangePasswordLayout extends RelativeLayout
{
 /**
  * ChangePasswordTask reads this through the click listener to reach the activity's handler, its
  * preferences and finish.
  */
 final ChangePasswordActivity activity;
 
 public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
 {
  super(context);
  this.activity = activity;

  inflate(context, R.layout.change_password, this);
  EditText oldPasswordField = (EditText)findViewById(R.id.user_oldpassword);
  EditText newPasswordField = (EditText)findViewById(R.id.user_newpassword);
  ((TextView)findViewById(R.id.btn_change_password)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
  activity.setTitleText(getResources().getString(R.string.str_change_password), null);
 }
}
