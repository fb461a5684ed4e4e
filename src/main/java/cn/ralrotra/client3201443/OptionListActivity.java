/*
 * Builds the settings screen: it reads whether it was opened from the user info page, creates its
 * loading dialog, sets its title and replaces the content with an ActivityHolder built over this
 * activity. The static getProgressDialog lets other code reach that dialog.
 */
package cn.ralrotra.client3201443;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.ActivityHolder;
import unnamed.LoadingDialog;

/**
 * The settings list: local settings, account, update check and logout.
 */
public class OptionListActivity extends BaseActivity {
	/** Opened from the user info page: a logout hands this back so that page closes too. */
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Defaults to false when the extra is missing.
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setTitleText(getString(R.string.str_menu_settings), null);
		// Cleared first so the holder is the only content view.
		contentLayout.removeAllViews();
		contentLayout.addView(new ActivityHolder(this));
	}
}
