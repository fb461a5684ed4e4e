/*
 * Builds the account-management screen: it inflates a list layout, stores the ListView on the
 * activity, fills it with four string labels through a simple ArrayAdapter and routes taps to
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.ManageAccountActivity;
import cn.ralrotra.client3201443.R;

public final class ManageAccountLayout extends RelativeLayout
{
 final ManageAccountActivity activity;
 
 public ManageAccountLayout(ManageAccountActivity activity, Context context)
 {
  super(context);
  this.activity = activity;
  inflate(context, R.layout.list_view, this);
  // The ListView is stored on the activity, so the activity holds the list after construction.
  activity.listView = ((ListView)findViewById(R.id.listview));
  activity.listView.setDividerHeight(1);
  // This order decides which position opens which screen in ManageAccountItemClickListener.
  String[] items = { activity.getString(R.string.str_change_username), activity.getString(R.string.str_edit_password), activity.getString(R.string.str_switch_account), activity.getString(R.string.str_user_info) };
  activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, items));
  activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
  activity.setTitleText(getResources().getString(R.string.str_manage_account), null);
 }
}
