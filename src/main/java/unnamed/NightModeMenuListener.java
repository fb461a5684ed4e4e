/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences and relabels the item. It
 * then reloads content from page 1 on a new thread, so LoadContentRunnable reads the new setting.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public NightModeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		boolean nightMode = prefs.getBoolean("NightMode", false);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// The title names the mode that can be switched to next: turning night mode on offers day
		// mode.
		if (!nightMode)
			item.setTitle(view.context.getString(R.string.daymode));
		else
			item.setTitle(view.context.getString(R.string.nightmode));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
