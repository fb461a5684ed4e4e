/*
 * Click handler that flips the menu bar between shown and hidden through toggleMenu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onClick(View v) {
		menuBar.toggleMenu();
	}
}
