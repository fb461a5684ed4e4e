/*
 * Asks the menu bar's list callback, when one is set, to show its list; with no callback the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	MenuActionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	private MenuItemAdapter adapter;

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getListCallback(adapter.menuBar) != null) {
			BaseMenuBar.getListCallback(adapter.menuBar).showList();
		}

	}

}
