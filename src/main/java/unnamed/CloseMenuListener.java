/*
 * Menu item handler that closes the activity's options menu, then returns false so the menu's
 * usual click handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}

}
