package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.ChangePasswordActivity;
import cn.ralrotra.client3201443.ChangeUsernameActivity;
import cn.ralrotra.client3201443.LoginActivity;
import cn.ralrotra.client3201443.ManageAccountActivity;
import cn.ralrotra.client3201443.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
 private ManageAccountLayout parent;

 ManageAccountItemClickListener(ManageAccountLayout j, ManageAccountActivity activity)
 {
  this.parent = j;
 }

 public final void onItemClick(AdapterView av, View v, int position, long id)
 {
  Intent i = new Intent();
  switch (position)
  {
   case 0:
    i.setClass(this.parent.activity, ChangeUsernameActivity.class);
    break;
   case 1:
    i.setClass(this.parent.activity, ChangePasswordActivity.class);
    break;
   case 2:
    i.setClass(this.parent.activity, LoginActivity.class);
    break;
   case 3:
    i.setClass(this.parent.activity, UserInfoActivity.class);
    break;
  }
  
  i.putExtra("isExtends", true);
  this.parent.activity.startActivity(i);
 }
}
