/*
 * Maps a tap in the account menu to the screen it opens, and starts that screen with an isExtends
 * extra set to true.
 */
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
 private ManageAccountLayout layout;

 ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity)
 {
  this.layout = layout;
 }

 public final void onItemClick(AdapterView parent, View view, int position, long id)
 {
  Intent intent = new Intent();
  // Positions follow the order of the four labels in ManageAccountLayout: change username, change
  // password, switch account (which opens LoginActivity), then user info. Reordering one list
  // means reordering the other.
  switch (position)
  {
   case 0:
    intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
    break;
   case 1:
    intent.setClass(this.layout.activity, ChangePasswordActivity.class);
    break;
   case 2:
    intent.setClass(this.layout.activity, LoginActivity.class);
    break;
   case 3:
    intent.setClass(this.layout.activity, UserInfoActivity.class);
    break;
  }
  
  intent.putExtra("isExtends", true);
  this.layout.activity.startActivity(intent);
 }
}
