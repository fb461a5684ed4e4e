/*
 * Holds a row's title view and the data the row shows. Each tap starts a separate thread that runs
 * its own remove request.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A row view of a CListView; its remove button asks the server to remove the row.
 */
final class ListRow implements View.OnClickListener {
	final TextView title;
	ListRowData data;

	ListRow(TextView title) {
		this.title = title;
	}

	public void onClick(View v) {
		new Thread(new ListItemRemoveTask(this)).start();
	}
}
