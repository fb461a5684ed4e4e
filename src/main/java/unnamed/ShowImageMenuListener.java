/*
 * Menu handler that toggles the ShowImg preference, relabels the item, and reloads content from
 * page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ShowImageMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// ShowImg reads as 1 when unset, so the first toggle stores 0. A new value of 0 gets the
		// showimg label; 1 gets the nopic label.
		int showImage = prefs.getInt("ShowImg", 1);
		showImage = (showImage + 1) % 2;
		editor.putInt("ShowImg", showImage);
		editor.commit();
		if (showImage == 0)
			item.setTitle(view.context.getString(R.string.showimg));
		else
			item.setTitle(view.context.getString(R.string.nopic));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
