/*
 * Toggles the menu bar shut, then starts OptionListActivity with an explicit Intent from the
 * adapter's activity, so the menu is not left open behind the settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.OptionListActivity;

/**
 * Closes the menu, then opens the settings list.
 */
final class MenuSettingsClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuSettingsClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class));
	}
}
