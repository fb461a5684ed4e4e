/*
 * Browses external storage in a list whose items the activity holds. show reads and sorts a
 * folder, then passes it to FileListActivity.showFiles. onItemClick reads the paths back from the
 * activity's items by row position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import cn.ralrotra.client3201443.FileListActivity;

/**
 * The file list, from the storage's top folder: the first row goes up a folder, a folder opens,
 * a file goes back to the caller as the result's data.
 */
public final class FileListView extends LinearLayout implements AdapterView.OnItemClickListener {
	private FileListActivity activity;

	public FileListView(Context context, FileListActivity activity) {
		super(context);
		this.activity = activity;
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// show runs last, after the list view is created, wired to this listener and attached.
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			// listFiles returns null for a folder that cannot be read, which becomes an empty
			// listing.
			files = new File[0];
		}
		// Files sort by path name, the natural order of File.
		Arrays.sort(files);
		FileListActivity.showFiles(activity, folder.getPath(), files);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = new File((String) FileListActivity.getItems(activity).get(position));
		if (position == 0) {
			file = file.getParentFile();
		}
		// When row 0's path has no parent, getParentFile is null and the click is ignored.
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			show(file);
		} else {
			activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			activity.finish();
		}
	}
}
