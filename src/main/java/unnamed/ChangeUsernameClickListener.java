/*
 * Handles the submit button for a user name change. A click starts a background thread that posts
 * the new name and password to the server. The outcome is handed back to the activity's handler on
 * the UI thread, which shows a toast and, on success, stores the name and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3201443.ChangeUsernameActivity;
import cn.ralrotra.client3201443.R;

/**
 * Sends the new user name with the password; the server checks the password and keeps the name.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameActivity activity;
	private EditText usernameField, passwordField;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameField,
			EditText passwordField) {
		this.activity = activity;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View v) {
		// Each click starts a new thread, so repeated clicks send repeated requests.
		new Thread(this).start();
	}

	public final void run() {
		try {
			final String username = usernameField.getText().toString().trim();
			// The name is trimmed and URL-encoded as UTF-8 into the query string.
			String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.scriptExt
					+ "?NewUserName=" + URLEncoder.encode(username, "UTF-8") + ServerConfig.getCommonParams(activity);
			// The password goes in the POST body untrimmed, not in the URL.
			String body = "PassWord=" + URLEncoder.encode(passwordField.getText().toString(), "UTF-8");
			final ResponseResult response = new ResponseResult(HttpClient.post(activity, url, body));
			// Views and preferences are touched only inside runnables posted to the handler, not
			// on this worker thread.
			ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					Toast.makeText(activity, response.header.message, Toast.LENGTH_SHORT).show();
					if (response.header.success) {
						// The stored user name changes only when the server reports success, and
						// the activity closes only then.
						activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", username).commit();
						activity.finish();
					}
				}
			});
		} catch (Exception e) {
			// Any failure, whether encoding, network or parsing, ends here and shows only the
			// generic load-failed toast.
			ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					Toast.makeText(activity, R.string.str_toast_load_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
