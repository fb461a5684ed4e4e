package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListView;

/**
 * Removes the row's item by its stored position from the adapter's list.
 */
final class ListItemRemover implements Runnable {
	  private ListItemHolder holder;

	  ListItemRemover(ListItemHolder holder) {
	    this.holder = holder;
	  }

	  public final void run() {
	    this.holder.row.data.adapter.items.remove(this.holder.row.data.position);
	    
	    // When the list becomes empty, the message text is set instead of notifying the adapter.
	    if (this.holder.row.data.adapter.items.size() == 0){
	      CListView.getEmptyView(this.holder.row.data.adapter.listView).setVisibility(View.GONE);
	      CListView.getContentView(this.holder.row.data.adapter.listView).setVisibility(View.VISIBLE);
	      ((TextView)this.holder.row.data.adapter.listView.findViewById(R.id.list_empty_message))
	        .setText(this.holder.row.data.adapter.context.getResources().getString(R.string.list_empty));
	    } else {
	      CListView.getAdapter(this.holder.row.data.adapter.listView).notifyDataSetChanged();
	    }
	  }
	}
