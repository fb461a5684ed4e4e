/*
 * Checks the app's new-message notices under Robolectric. It covers the alarm that CheckNewService
 * schedules and CheckAlarmReceiver handles, the push service, the boot receiver, the alert screen
 * a notice opens and the settings that switch polling. Tests write the notice window and the
 * switches to the default shared preferences, and deliver intents by calling onReceive directly.
 * They read results from the shadow NotificationManager, keyed by message id, or from the services
 * the application shadow records as started or stopped.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.Preference;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.push.TuisongService;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app;
	private SharedPreferences preferences;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
		// The default preferences file is named after the package plus _preferences, which is
		// where the settings screen writes.
		preferences = app.getSharedPreferences("cn.ralrotra.client3201443_preferences", 0);
		// Connectivity reports background data as allowed in every test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
	}

	/**
	 * Sets start and end to one and the same hour: the current hour when coversNow is true,
	 * otherwise the next one, wrapped with % 24 so that 23 becomes 0.
	 */
	private void window(boolean coversNow) {
		int now = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
		String hour = String.valueOf(coversNow ? now : (now + 1) % 24);
		preferences.edit().putString("starttime", hour).putString("endtime", hour).commit();
	}

	private NotificationManager notices() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The intent of the alarm CheckNewService sets, which reaches CheckAlarmReceiver. */
	private Intent alarm() {
		// Creating the service schedules an alarm. The saved intent of its PendingIntent is what
		// CheckAlarmReceiver would receive, so tests pass it straight to onReceive.
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		return shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/**
	 * Gives background work half a second and then one waitFor pass, for checks that expect
	 * nothing to arrive and so have no condition to wait on.
	 */
	private static void settle() throws InterruptedException {
		Thread.sleep(500);
		waitFor(() -> true);
	}

	private AlarmAlert alert(Notification notification) {
		// Builds the alert from the saved intent of the notice's content PendingIntent, the same
		// intent a tap would start.
		return Robolectric.buildActivity(AlarmAlert.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
	}

	@Test
	public void pollShowsTheNewMessageInsideTheWindowAndFetchesNothingOutsideItOrWithNoticesOff() throws Exception {
		ServerConfig.loginString = "tok-push";
		Intent alarm = alarm();
		// Neither poll may show anything: the first runs outside the window, and the second runs
		// inside it with bgnotification off. Turning notices back on makes the next poll show
		// message 42.
		window(false);
		new CheckAlarmReceiver().onReceive(app, alarm);
		preferences.edit().putBoolean("bgnotification", false).commit();
		window(true);
		new CheckAlarmReceiver().onReceive(app, alarm);
		settle();
		assertEquals(0, shadowOf(notices()).size());

		preferences.edit().putBoolean("bgnotification", true).commit();
		new CheckAlarmReceiver().onReceive(app, alarm);
		waitFor(() -> shadowOf(notices()).size() == 1);
		assertEquals("A new chapter is out", text(shadowOf(notices()).getNotification(42)));
	}

	@Test
	public void alertShowsTheMessageCancelClosesItAndIgnoreKeepsItAsSeen() throws Exception {
		ServerConfig.loginString = "tok-push";
		window(true);
		Intent alarm = alarm();
		new CheckAlarmReceiver().onReceive(app, alarm);
		waitFor(() -> shadowOf(notices()).size() == 1);
		Notification notification = shadowOf(notices()).getNotification(42);

		AlarmAlert cancelled = alert(notification);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("A new chapter is out", shadowOf(dialog).getMessage().toString());
		// Cancel closes the alert without recording the message, so lastid stays 0.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(cancelled::isFinishing);
		assertEquals(0, preferences.getLong("lastid", 0));

		AlarmAlert ignored = alert(notification);
		// The positive button is the ignore choice, and it stores message id 42 as lastid.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(ignored::isFinishing);
		assertEquals(42, preferences.getLong("lastid", 0));

		// Clears the notices so the count starts from zero. With 42 stored as seen, the next poll
		// must not post it again.
		notices().cancelAll();
		new CheckAlarmReceiver().onReceive(app, alarm);
		settle();
		assertEquals(0, shadowOf(notices()).size());
	}

	@Test
	public void bootStartsThePollingServiceWithALoginAndNothingWithout() {
		// With no saved login nothing starts. Once loginstr is stored, the receiver copies the
		// token into ServerConfig.loginString and starts a service that resolves to
		// CheckNewService.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());

		app.getSharedPreferences("login", 0).edit().putString("loginstr", "tok-push").commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("tok-push", ServerConfig.loginString);
		assertEquals(CheckNewService.class.getName(),
				app.getPackageManager().resolveService(started, 0).serviceInfo.name);
	}

	@Test
	public void socketPushBecomesANotificationAndNothingComesWithoutALogin() throws Exception {
		Intent intent = new Intent("cn.ralrotra.push.TuisongService").setPackage(app.getPackageName());
		window(true);
		// Without a login the push service posts nothing. With the token set, the push becomes
		// notice 42, and tapping it opens AlarmAlert.
		ServiceController<TuisongService> anonymous = Robolectric.buildService(TuisongService.class, intent).create();
		settle();
		assertEquals(0, shadowOf(notices()).size());
		anonymous.destroy();

		ServerConfig.loginString = "tok-push";
		ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class, intent).create();
		waitFor(() -> shadowOf(notices()).size() == 1);
		Notification notification = shadowOf(notices()).getNotification(42);
		assertEquals("A new chapter is out", text(notification));
		assertEquals(AlarmAlert.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		push.destroy();
	}

	@Test
	public void eachPushedNotificationOpensItsOwnMessage() {
		window(true);
		// Pushes ids 7 and 8 through the boot receiver. Each notice must keep its own intent, so
		// notice 7 still opens Message 7 after 8 arrives.
		for (int id = 7; id <= 8; id++) {
			new BootReceiver().onReceive(app, new Intent("android.cn.zhui.push3201443").putExtra("NewLastID", (long) id)
					.putExtra("NewContent", "Message " + id));
		}
		assertEquals("Message 7", alert(shadowOf(notices()).getNotification(7)).getIntent().getStringExtra("NewContent"));
		assertEquals("Message 8", alert(shadowOf(notices()).getNotification(8)).getIntent().getStringExtra("NewContent"));
	}

	@Test
	public void settingsStartOrStopThePollingAndANewIntervalRestartsIt() {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListView list = settings.getListView();
		Preference notify = settings.findPreference("bgnotification");
		assertEquals("On", notify.getSummary().toString());
		// Position 0 is the notices switch: each click flips its summary and stored flag, and
		// stops or starts CheckNewService.
		list.performItemClick(null, 0, 0);
		assertEquals("Off", notify.getSummary().toString());
		assertFalse(preferences.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		list.performItemClick(null, 0, 0);
		assertTrue(preferences.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Position 3 opens the interval chooser. Item 0 stores 3600000 ms, which is 60 * 60 *
		// 1000, shown as Every hour, and the service is stopped and started again to use it.
		list.performItemClick(null, 3, 3);
		waitFor(() -> true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> true);
		assertEquals("3600000", preferences.getString("interval", null));
		assertEquals("Every hour", settings.findPreference("interval").getSummary().toString());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
