/*
 * Adapter over the path strings its base class holds. The activity goes to the base constructor
 * with a null second argument, and each row is one TextView built from a File for its path.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3201443.FileListActivity;

/**
 * The rows of the file list: "..", then each file's name, a folder's with a slash.
 */
public final class FileListAdapter extends BaseListAdapter {
	private Context context;

	public FileListAdapter(Context context, FileListActivity activity, ArrayList items) {
		super(activity, null, items);
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	protected View createItemView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, which assumes every row view is a TextView.
		TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
		File file = new File((String) list.get(position));
		// Row 0 shows .. whatever path it holds. isDirectory reads the file system on each bind,
		// so pics shows as pics/ only when it is a folder.
		row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		row.setTextSize(18);
		row.setPadding(24, 24, 24, 24);
		return row;
	}
}
