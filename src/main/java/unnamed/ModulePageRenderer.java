/*
 * Each render clears the container first, so calling it again replaces the previous page instead
 * of appending to it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.BaseActivity;

/**
 * Renders a module page's items natively: a header with the page title, then one button an item.
 */
public final class ModulePageRenderer {
	private LinearLayout contentView;

	public ModulePageRenderer(LinearLayout contentView) {
		this.contentView = contentView;
	}

	public final void render(ModulePage page, BaseActivity activity) {
		contentView.removeAllViews();
		HeaderItemLayout header = new HeaderItemLayout(activity, activity);
		header.titleView.setText(page.title);
		contentView.addView(header);
		// One ItemHolder bound to the activity serves the click listener of every button.
		ItemHolder holder = new ItemHolder(activity);
		for (ActionItem item : page.items) {
			Button button = new Button(activity);
			button.setText(item.title);
			// Only MODULE items are looked up among the tabs. Every other type gets -1 and opens
			// through ActionItemClickListener.
			int tab = item.type == ActionLauncher.MODULE ? activity.findTab(item.moduleId) : -1;
			// A module that is one of the tabs switches to that tab instead of opening a screen.
			View.OnClickListener listener = tab >= 0 ? new ActivityItemClickListener(activity, tab)
					: new ActionItemClickListener(holder, item);
			button.setOnClickListener(listener);
			contentView.addView(button);
		}
	}
}
