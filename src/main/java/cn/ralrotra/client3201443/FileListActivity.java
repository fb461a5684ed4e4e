/*
 * Lists a folder's contents: FileListView fills the screen, and showFiles, given a path and its
 * files, sets the title to the path and rebuilds the item list. It then attaches a new
 * FileListAdapter. Any failure, such as a null files array, is shown as a long toast instead of
 * being thrown.
 */
package cn.ralrotra.client3201443;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
	private ArrayList items = null;
	public ListView listView;

	public static ArrayList getItems(FileListActivity activity) {
		return activity.items;
	}

	public static void showFiles(FileListActivity activity, String path, File[] files) {
		try {
			activity.titleView.setText(path);
			
			activity.items = new ArrayList();
			
			// Item 0 is the folder itself, so a folder with 3 files yields 4 items and file i sits
			// at position i+1.
			activity.items.add(path);
			for (File f : files) {
				activity.items.add(f.getPath());
			}
			
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.items));
		} catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this, this));
	}
}
