/*
 * Removes one row's item from its adapter's list and refreshes the list view, reaching both the
 * adapter and the list view through the task's row data.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListView;

final class ListItemRemover implements Runnable {
	  private ListItemRemoveTask task;

	  ListItemRemover(ListItemRemoveTask task) {
	    this.task = task;
	  }

	  public final void run() {
	    this.task.row.data.adapter.items.remove(this.task.row.data.position);
	    
	    // When the last item is removed, the empty-message text is set instead of notifying the
	    // adapter; otherwise the list view's adapter is told the data changed.
	    if (this.task.row.data.adapter.items.size() == 0){
	      CListView.getEmptyView(this.task.row.data.adapter.listView).setVisibility(View.GONE);
	      CListView.getContentView(this.task.row.data.adapter.listView).setVisibility(View.VISIBLE);
	      ((TextView)this.task.row.data.adapter.listView.findViewById(R.id.list_empty_message))
	        .setText(this.task.row.data.adapter.context.getResources().getString(R.string.list_empty));
	    } else {
	      CListView.getAdapter(this.task.row.data.adapter.listView).notifyDataSetChanged();
	    }
	  }
	}
