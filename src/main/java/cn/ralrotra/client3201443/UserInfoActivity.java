/*
 * Shows one line naming the logged-in user, read from the "login" preferences under "username", or
 * a not-logged-in text when MyApplication.isLoggedIn is false; that line replaces all content.
 */
package cn.ralrotra.client3201443;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The logged-in user: the name kept at login, or that nobody is logged in.
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleText(getString(R.string.str_user_info), null);
		TextView name = new TextView(this);
		name.setTextSize(18);
		name.setPadding(24, 24, 24, 24);
		if (MyApplication.isLoggedIn) {
			// With no stored name, the default "" goes into the format string.
			name.setText(getString(R.string.str_logged_in_as, getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "")));
		} else {
			name.setText(R.string.str_not_logged_in);
		}
		contentLayout.removeAllViews();
		contentLayout.addView(name);
	}
}
