/*
 * Keeps a repeating alarm that broadcasts to CheckAlarmReceiver with this app's AppID while
 * background notification is enabled. The alarm is set up once in onCreate, fires immediately and
 * then every interval milliseconds. It is cancelled in onDestroy. Binding returns a ServiceBinder
 * wrapping this service.
 */
package cn.ralrotra.client3201443;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService extends Service {
	/**
	 * Default period is 6 hours (1000*60*60*6 = 21,600,000 ms). Because the field is static, a
	 * value read from preferences becomes the default for later service instances in the same
	 * process.
	 */
	private static long interval = 1000 * 60 * 60 * 6;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;

	private final IBinder binder = new ServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate() {

		ApiClient.log("CheckNewService", "service create");

		SharedPreferences preferences = this.getSharedPreferences(
				"cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);

		boolean bgnotification = preferences.getBoolean("bgnotification",
				this.getString(R.string.s_isdefnotify).equals("1"));

		if (bgnotification) {
			ApiClient.log("CheckNewService", "startING");

			// The preference holds milliseconds as a string; a value that is not a number throws
			// NumberFormatException out of onCreate.
			interval = Long.parseLong(preferences.getString("interval",
					String.valueOf(interval)));
			ApiClient.log("CheckNewService", "interval:" + interval);
			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID", "cn.ralrotra.client3201443");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent each time, so
			// a recreated service replaces the earlier alarm rather than adding a second one.
			alarmIntent = PendingIntent.getBroadcast(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Elapsed-realtime clock that wakes the device, starting now, so the first check runs
			// right away.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), interval, alarmIntent);
		} else {
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		ApiClient.log("CheckNewService", "onDestroy");
		// Both fields stay null when bgnotification was off at creation, and then there is nothing
		// to cancel.
		if ((alarmManager != null) && (alarmIntent != null)) {
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
