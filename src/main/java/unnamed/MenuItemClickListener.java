/*
 * Binds one menu row's ActionItem. The menu is toggled before the launch, so it is not left open
 * over the new screen.
 */
package unnamed;

import android.view.View;

/**
 * Closes the menu, then opens what the row's action names.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
