/*
 * Feeds a list with logistic records: each row shows an optional date label, the hour-and-minute
 * part of the record's time and its content. The first row gets a top card background with white
 * text. LogisticDateTask swaps in the record list through setItems and calls notifyDataSetChanged.
 * Rows reuse their child views through a LogisticViewHolder stored as the row's tag.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private LayoutInflater inflater;
    private BaseActivity activity;
	private List items;
	
	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
		super();
		this.view = view;
		this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
	}
	
	/**
	 * Only replaces the list reference; the caller must call notifyDataSetChanged for rows to
	 * update.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place, not the record.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        LogisticViewHolder holder;

        // A row without a holder tag is inflated anew and its four children are looked up once; a
        // recycled row reuses its tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LogisticViewHolder(view);
            convertView = inflater.inflate(R.layout.ws_logistic_item, null);
            holder.dateView = (TextView)convertView.findViewById(R.id.logistic_item_date);
            holder.timeView = (TextView)convertView.findViewById(R.id.logistic_item_time);
            holder.contentView = (TextView)convertView.findViewById(R.id.logistic_item_content);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.logistic_item_container);
            convertView.setTag(holder);
        } else {
            holder = (LogisticViewHolder) convertView.getTag();
        }
        
        // Both branches set the background and both text colors, because a recycled row may have
        // been styled as the other kind.
        if(position == 0) {
        	holder.container.setBackgroundResource(R.drawable.ws_logis_card_top);
        	holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
        	holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
        } else {
        	holder.container.setBackgroundResource(R.drawable.ws_logis_card);
        	holder.timeView.setTextColor(Color.parseColor("#444649"));
        	holder.contentView.setTextColor(Color.parseColor("#444649"));
        }
        
        LogisticRecord entity = (LogisticRecord)items.get(position);
        // An empty label, which LogisticDateTask sets for a record on the same day as the one
        // before, hides the date view.
        if(entity.dateLabel.equals("")) {
        	holder.dateView.setVisibility(View.GONE);
        } else {
        	holder.dateView.setVisibility(View.VISIBLE);
        	holder.dateView.setText(entity.dateLabel);
        }
        
        // Shows the text after the first space up to the last colon; for a time ending in
        // hour:minute:second this leaves hour:minute. The time's last colon must come after its
        // first space.
        holder.timeView.setText(entity.time.substring(entity.time.indexOf(" ") + 1, entity.time.lastIndexOf(":")));
        holder.contentView.setText(entity.content);
        return convertView;
	}
	
	private WeShopLogisticView view;
}
