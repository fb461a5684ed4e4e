/*
 * Click handler for the change-password button. It keeps the layout and both password fields, and
 * on each click starts a new thread running ChangePasswordTask, which reads those fields back
 * through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3201443.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
 final ChangePasswordLayout owner;
 final EditText oldPasswordField, newPasswordField;
 
 ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
  this.owner = owner;
  this.oldPasswordField = oldPasswordField;
  this.newPasswordField = newPasswordField;
 }
 
 public final void onClick(View v)
 {
  (new Thread(new ChangePasswordTask(this))).start();
 }
}
