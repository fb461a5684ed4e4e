package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3201443.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
 final ChangePasswordLayout owner;
 final EditText oldPasswordField, newPasswordField;
 
 ChangePasswordClickListener(ChangePasswordLayout au1, ChangePasswordActivity activity, EditText text, EditText text1) {
  this.owner = au1;
  this.oldPasswordField = text;
  this.newPasswordField = text1;
 }
 
 public final void onClick(View v)
 {
  (new Thread(new ChangePasswordTask(this))).start();
 }
}
