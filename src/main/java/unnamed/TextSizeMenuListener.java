/*
 * Menu handler that opens a single-choice dialog offering small, medium and large text, with the
 * stored size preselected. The txtSize preference holds a platform TextAppearance style id and
 * defaults to Small. The selection goes to TextSizeChoiceListener, and the dialog is kept on the
 * view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.view.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int choice = 0;
		// Small maps to entry 0 and Medium to 1; any other stored id selects 2, the large entry.
		if (size == android.R.style.TextAppearance_Small)
			choice = 0;
		else if (size == android.R.style.TextAppearance_Medium)
			choice = 1;
		else
			choice = 2;
		this.view.dialog = new AlertDialog.Builder(this.view.context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.textsize_title)
				.setSingleChoiceItems(
						new CharSequence[] {
								this.view.context.getString(R.string.small),
								this.view.context.getString(R.string.medium),
								this.view.context.getString(R.string.large) },
						choice, new TextSizeChoiceListener(this)).show();
		return false;
	}

}
