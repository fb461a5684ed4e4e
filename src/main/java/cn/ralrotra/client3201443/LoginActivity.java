/*
 * Shows the login form in the shared screen's content area.
 */
package cn.ralrotra.client3201443;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Logs in with user name and password; a successful login keeps the login string.
 */
public class LoginActivity extends BaseActivity {
	/**
	 * Hides BaseActivity's public handler; getHandler returns this one.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Clears whatever BaseActivity's onCreate added from the intent before adding the form.
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginLayout(this, this));
	}
}
