/*
 * Menu handler that toggles the NoOptimize preference between 0 and 1, relabels the item, and
 * reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public NoOptimizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Adding one and taking mod 2 flips the value: 0 becomes 1 and 1 becomes 0. A missing key
		// reads as 0 and is stored as 1.
		int noOptimize = (1 + prefs.getInt("NoOptimize", 0)) % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		if (noOptimize == 0)
			item.setTitle(view.context.getString(R.string.optimize));
		else
			item.setTitle(view.context.getString(R.string.nooptimize));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
