/*
 * Builds a vertical list of plain text rows, each wired to a listener that receives this holder
 * and reaches the owning activity through its activity field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.OptionListActivity;
import cn.ralrotra.client3201443.R;

/**
 * The rows of the settings list; each opens what it names. The account row is left out when the
 * caller asks to hide it.
 */
public final class ActivityHolder extends LinearLayout {
	final OptionListActivity activity;

	public ActivityHolder(OptionListActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		addRow(R.string.str_local_settings, new SettingsButtonListener(this));
		// The extra defaults to false, so the account row shows unless the starter sets
		// HideAccount to true. The rows run settings, account, update check, logout.
		if (!activity.getIntent().getBooleanExtra("HideAccount", false)) {
			addRow(R.string.str_account, new AccountButtonListener(this));
		}
		addRow(R.string.str_check_update, new UpdateCheckButtonListener(this));
		addRow(R.string.str_logout, new LogoutButtonListener(this));
	}

	private void addRow(int text, View.OnClickListener listener) {
		TextView row = new TextView(activity);
		row.setText(text);
		// The text size is in scaled pixels and the padding in raw pixels, as TextView takes them.
		row.setTextSize(18);
		row.setPadding(24, 30, 24, 30);
		row.setOnClickListener(listener);
		addView(row);
	}
}
