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
  activity.listView = ((ListView)findViewById(R.id.listview));
  activity.listView.setDividerHeight(1);
  String[] items = { activity.getString(2131165349), activity.getString(2131165249), activity.getString(2131165351), activity.getString(2131165352) };
  activity.listView.setAdapter(new ArrayAdapter(activity, 17367043, items));
  activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
  activity.setTitleText(getResources().getString(2131165283), null);
 }
}
