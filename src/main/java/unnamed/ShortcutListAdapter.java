/*
 * List adapter for the image viewer's shortcuts. Each ActionItem becomes a shortcut_item view
 * whose icon, label and click listener are chosen by the item's type. Views are recycled through
 * an ItemViewHolder kept as the view's tag. The listeners reach back through this adapter for its
 * context and activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.ImageViewerActivity;
import cn.ralrotra.client3201443.R;

import java.util.ArrayList;

public final class ShortcutListAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ShortcutListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View view;
        // A convertView is reused only when its tag is an ItemViewHolder; anything else gets a
        // freshly inflated, tagged view.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof ItemViewHolder)) {
            holder = new ItemViewHolder(this);
            // Inflating with a null parent means the list's layout parameters are not applied to
            // the root.
            view = this.inflater.inflate(R.layout.shortcut_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.shortcut_icon);
            holder.label = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            view = convertView;
        }

        // Type 100 binds the home shortcut and 105 the retry shortcut; any other type leaves the
        // icon, label and listener untouched.
        switch (((ActionItem) this.items.get(position)).type) {
            case 100:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shortcut_home));
                holder.label.setText(this.activity.getResources().getString(R.string.shortcut_home));
                // A new listener is set on each bind, replacing any earlier one on a recycled
                // view.
                view.setOnClickListener(new HomeNavigationListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shortcut_retry));
                holder.label.setText(this.activity.getResources().getString(R.string.shortcut_retry));
                view.setOnClickListener(new RetryClickListener(this));
                break;
            default:
                break;
        }

        return view;
    }
}
