/*
 * A list header row inflated from listview_header_item. It exposes its divider and title views as
 * public fields so callers can fill or style them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;

public final class HeaderItemLayout extends LinearLayout
{
 public View dividerView;
 public TextView titleView;
 
 public HeaderItemLayout(BaseActivity activity, Context context)
 {
  super(context);
  inflate(context, R.layout.listview_header_item, this);
  dividerView = findViewById(R.id.divider);
  titleView = ((TextView)findViewById(R.id.title));
 }
}
