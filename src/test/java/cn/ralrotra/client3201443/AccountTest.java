/*
 * Robolectric tests of the account screens against a local stub server. They cover login, a saved
 * login at start, logout, the manage-account list, password and user name changes, local settings,
 * the side menu and the update check. Each test restarts the server and clears the static login
 * first, so tests do not share sessions. Helpers open activities, follow started intents, wait for
 * toasts and dialogs, and capture a raw request line. Many assertions read the server's store JSON
 * to check that a change reached it.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Before
	public void setUp() throws Exception {
		// The server is stopped before startServer, so each test begins from a stopped server even
		// after an earlier test failed midway.
		StubServer.stop();
		TestSupport.startServer();
		// Cleared because both values are static and would otherwise carry an earlier test's login
		// into this one.
		ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup drives the activity through create, start and resume, so its views exist when the
		// test uses them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen the activity started last, opened with the intent it built. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, and this check fails when another
		// screen was started.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void toast(String text) {
		// Polls because the result arrives from a background thread.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static AlertDialog dialog() {
		// Waits for an alert; repeated calls return the same latest dialog until another one is
		// shown.
		waitFor(() -> TestSupport.alert() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static LoginActivity login(String user, String password) {
		LoginActivity login = open(LoginActivity.class, null);
		fill(login, R.id.username, user);
		fill(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	/** The first line of the request that the click sends, as a server on the stand-in's port reads it. */
	private static String requestLine(View button) throws Exception {
		// The stub is stopped and a bare socket takes its port, so the click's request is captured
		// instead of answered. The store is kept and put back after the restart.
		org.json.JSONObject store = StubServer.store;
		StubServer.stop();
		try (ServerSocket listener = new ServerSocket(StubServer.PORT, 50, InetAddress.getByName("127.0.0.1"))) {
			// The ten-second timeout makes accept throw instead of hanging when the click sends
			// nothing.
			listener.setSoTimeout(10000);
			button.performClick();
			try (Socket request = listener.accept()) {
				// Only the request line is read, such as "POST /passport/UserLogin..." followed by
				// the protocol. The socket then closes without an answer, so the app's request
				// fails and nothing changes at the server.
				return new BufferedReader(new InputStreamReader(request.getInputStream())).readLine();
			}
		} finally {
			// Restarted in finally, so later steps reach the stub even if accept timed out.
			StubServer.start();
			StubServer.store = store;
		}
	}

	private static OptionListActivity options() {
		// isFromUserInfo is the extra that logout echoes back in its result, as checked in the
		// logout test.
		return open(OptionListActivity.class, new Intent().putExtra("isFromUserInfo", true));
	}

	private static void animate() {
		// Advances the main looper's clock by one second, so animations and delayed posts finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void loginKeepsTheLoginStringAndRefusesAWrongPasswordOrAnEmptyField() throws Exception {
		// A blank password sends no request, so no toast appears.
		LoginActivity login = login("alice", " ");
		animate();
		assertNull(ShadowToast.getTextOfLatestToast());
		fill(login, R.id.password, "nope");
		login.findViewById(R.id.login).performClick();
		toast("Wrong user name or password");
		assertFalse(login.isFinishing());
		// the password goes in the body, not in the url
		String line = requestLine(login.findViewById(R.id.login));
		// The line doubles as the assertion message, so a failure prints what was sent.
		assertTrue(line, line.startsWith("POST /passport/UserLogin.") && !line.contains("nope"));

		LoginActivity ok = login("alice", "secret");
		// Polled because login finishes only when the server answers.
		waitFor(ok::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
		assertTrue(MyApplication.isLoggedIn);
		// The login string is saved in the "login" preferences and mapped to alice in the server's
		// sessions.
		assertEquals(ServerConfig.loginString, ok.getSharedPreferences("login", 0).getString("loginstr", null));
		assertEquals("alice", StubServer.store.getJSONObject("sessions").getString(ServerConfig.loginString));
	}

	@Test
	public void aSavedLoginIsInForceAfterAStart() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "tok-alice").putString("username", "alice").commit();
		// Running onCreate again makes the app read the saved login, as it would at a real start.
		app.onCreate();
		assertEquals("tok-alice", ServerConfig.loginString);
		// The user info screen then shows the user behind the saved token without a fresh login.
		assertTrue(findText(open(UserInfoActivity.class, null).contentLayout, "Logged in as alice") != null);
	}

	@Test
	public void logoutClearsTheLoginAndSaysSoAndAFailureIsSaid() throws Exception {
		// Logs in first so that there is a session to end.
		waitFor(login("alice", "secret")::isFinishing);
		String loginstr = ServerConfig.loginString;
		OptionListActivity options = options();
		findText(options.contentLayout, "Log out").performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast("You are logged out.");
		assertTrue(options.isFinishing());
		// The result code and the echoed extra are what the caller of the options screen receives.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertFalse(MyApplication.isLoggedIn);
		assertEquals("", ServerConfig.loginString);
		// The server has dropped the old session token.
		assertFalse(StubServer.store.getJSONObject("sessions").has(loginstr));

		// A second logout without a session fails, and the screen stays open.
		OptionListActivity again = options();
		findText(again.contentLayout, "Log out").performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast("Logout failed.");
		assertFalse(again.isFinishing());

		// the server can't be reached: the failure is said and the progress dialog closes
		ShadowToast.reset();
		StubServer.stop();
		findText(again.contentLayout, "Log out").performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		toast("Logout failed.");
		// After the failure, the dialog read through the static accessor has to be closed.
		assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
		// Restarted so the server is running again before the test ends.
		StubServer.start();
	}

	@Test
	public void manageAccountListsItsOptionsAndOpensLoginAndUserInfo() {
		OptionListActivity options = options();
		findText(options.contentLayout, "Account").performClick();
		// Without a login, the Account row asks first; its positive button goes on to manage
		// account.
		assertEquals("Not logged in", shadowOf(dialog()).getMessage().toString());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		animate();
		ManageAccountActivity manage = next(options, ManageAccountActivity.class);
		assertEquals("Manage account", manage.titleView.getText().toString());
		ListView list = manage.listView;
		// Four rows. Position 2 opens login and position 3 opens user info, and neither needs a
		// login.
		assertEquals(4, list.getCount());
		assertEquals("Change user name", list.getItemAtPosition(0));
		// A null view still makes the list call its item click listener with that position.
		list.performItemClick(null, 2, 2);
		next(manage, LoginActivity.class);
		list.performItemClick(null, 3, 3);
		UserInfoActivity info = next(manage, UserInfoActivity.class);
		assertTrue(findText(info.contentLayout, "Not logged in") != null);
	}

	@Test
	public void changePasswordAndUserNameCheckThePasswordAndKeepTheNewOnes() throws Exception {
		waitFor(login("bob", "hunter2")::isFinishing);
		ManageAccountActivity manage = open(ManageAccountActivity.class, null);
		// Row 1 is change password; row 0, clicked below, is change user name.
		manage.listView.performItemClick(null, 1, 1);
		ChangePasswordActivity password = next(manage, ChangePasswordActivity.class);
		fill(password, R.id.user_oldpassword, "wrong");
		fill(password, R.id.user_newpassword, "better");
		password.findViewById(R.id.btn_change_password).performClick();
		toast("The old password is wrong");
		// Sent to the bare socket, so the store is unchanged; neither password may appear in the
		// line.
		String line = requestLine(password.findViewById(R.id.btn_change_password));
		assertTrue(line, line.startsWith("POST /passport/UserPswEdit.") && !line.contains("wrong") && !line.contains("better"));
		fill(password, R.id.user_oldpassword, "hunter2");
		password.findViewById(R.id.btn_change_password).performClick();
		toast("Password changed");
		assertTrue(password.isFinishing());
		// The store now holds the new password, so the user name change below has to use "better".
		assertEquals("better", StubServer.store.getJSONObject("users").getJSONObject("bob").getString("password"));

		manage.listView.performItemClick(null, 0, 0);
		ChangeUsernameActivity name = next(manage, ChangeUsernameActivity.class);
		fill(name, R.id.user_newname, "robert");
		fill(name, R.id.user_pwd, "hunter2");
		name.findViewById(R.id.btn_change_username).performClick();
		// "hunter2" is stale after the password change, so the name change is refused.
		toast("The password is wrong");
		line = requestLine(name.findViewById(R.id.btn_change_username));
		assertTrue(line, line.startsWith("POST /passport/UserNameEdit.") && !line.contains("hunter2"));
		fill(name, R.id.user_pwd, "better");
		name.findViewById(R.id.btn_change_username).performClick();
		toast("User name changed");
		assertTrue(name.isFinishing());
		assertTrue(StubServer.store.getJSONObject("users").has("robert"));
		// The new name is also kept locally under "username".
		assertEquals("robert", name.getSharedPreferences("login", 0).getString("username", null));
	}

	@Test
	public void localSettingsSaveEachPreferenceAndShowItInTheSummary() {
		OptionListActivity options = options();
		findText(options.contentLayout, "Local settings").performClick();
		LocalSettingsActivity settings = next(options, LocalSettingsActivity.class);
		ListView list = settings.getListView();
		Preference start = settings.findPreference("starttime");
		// The default summary is 7:00. Picking dialog item 8 sets 8:00 and saves "8" as a string.
		assertEquals("7:00", start.getSummary().toString());
		list.performItemClick(null, 1, 1);
		shadowOf(dialog()).clickOnItem(8);
		// Lets the dialog close so the summary updates.
		animate();
		assertEquals("8:00", start.getSummary().toString());
		Preference vibrate = settings.findPreference("vibrate");
		assertEquals("Off", vibrate.getSummary().toString());
		// Position 4 toggles vibrate directly, with no dialog.
		list.performItemClick(null, 4, 4);
		assertEquals("On", vibrate.getSummary().toString());
		// Preferences are written to the app's default file, named after the package.
		android.content.SharedPreferences saved = settings.getSharedPreferences("cn.ralrotra.client3201443_preferences", 0);
		assertEquals("8", saved.getString("starttime", null));
		assertTrue(saved.getBoolean("vibrate", false));
	}

	@Test
	public void sideMenuOpensAndClosesAndItsItemsGoHomeToTheListToSettingsAndAbout() {
		main activity = open(main.class, null);
		// Waits for the three tabs so that the menu is built.
		waitFor(() -> activity.tabs.size() == 3);
		View menu = activity.menuBar;
		findText(activity.getWindow().getDecorView(), "Menu").performClick();
		animate();
		assertEquals(View.VISIBLE, menu.getVisibility());
		findText(menu, "Menu").performClick();
		animate();
		assertEquals(View.GONE, menu.getVisibility());

		// About is taken last, so its dialog is the latest one; List changes the content and
		// title, and Home and Settings each start an activity.
		String[] items = { "Settings", "List", "Home", "About" };
		for (String item : items) {
			// Reopened before each item, because each click closes the menu.
			activity.menuBar.toggleMenu();
			animate();
			assertTrue(findText(menu, "News") != null);
			((View) findText(menu, item).getParent()).performClick();
			animate();
			assertEquals(View.GONE, menu.getVisibility());
		}
		assertEquals("Client 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		waitFor(() -> findText(activity.contentLayout, "Services") != null);
		assertEquals("List", activity.titleView.getText().toString());
		// getNextStartedActivity returns the latest start first, so Home's intent comes before the
		// one from Settings.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP brings the existing main forward and clears the activities above it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateCheckShowsTheNewVersionOrTheServersMessage() throws Exception {
		OptionListActivity options = options();
		findText(options.contentLayout, "Check for updates").performClick();
		String message = shadowOf(dialog()).getMessage().toString();
		// The message joins the installed version, the new version with its date in brackets, and
		// the release note, using full-width colons.
		assertEquals("Installed version：1.0\nNew version：1.1 (2013-08-20)\nWhat is new：Faster loading.", message);

		// Removing the app's entry under "updates" makes the server answer with no newer version,
		// and the server's own message is shown.
		StubServer.store.getJSONObject("updates").remove("3201443");
		// Reset so that dialog() waits for the new dialog instead of returning the first one.
		ShadowAlertDialog.reset();
		findText(options.contentLayout, "Check for updates").performClick();
		assertEquals("You have the latest version", shadowOf(dialog()).getMessage().toString());
	}
}
