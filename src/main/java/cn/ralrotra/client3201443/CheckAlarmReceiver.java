/*
 * Runs each time the repeating alarm set by CheckNewService fires. It starts an AlarmCheckTask,
 * given this receiver and the context, only when four checks pass: background notification is on,
 * the broadcast carries this app's AppID, the network is usable, and the current hour is within
 * the allowed window. The context and notification manager are stored in fields before the task
 * starts. Each failed check ends the call with a log line and no other effect.
 */
package cn.ralrotra.client3201443;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AlarmCheckTask;

public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int alarmCount = 0;
	public NotificationManager notificationManager;
	private Context context;

	@Override
	public void onReceive(Context _context, Intent _intent) {
		context = _context;

		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		SharedPreferences preferences = context.getSharedPreferences(
				"cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);

		boolean bgnotification = preferences.getBoolean("bgnotification",
				context.getString(R.string.s_isdefnotify).equals("1"));

		if (bgnotification) {
			try {
				// A broadcast without extras throws here and is caught below, so it is skipped
				// just like one with the wrong AppID.
				Bundle extras = _intent.getExtras();
				String appid = extras.getString("AppID");
				if (appid == null) {
					ApiClient.log("CheckNewService",
							"CheckAlarmReceiver:Extras:AppID:null");
					return;
				}

				// Only alarms tagged by CheckNewService with this package's id are handled; an
				// alarm meant for another app is ignored.
				if (appid != null && !appid.equals("cn.ralrotra.client3201443")) {
					ApiClient.log("CheckNewService",
							"CheckAlarmReceiver:Extras:AppID:"
									+ appid);
					return;
				}
			} catch (Exception e) {
				return;
			}

			int starttime = Integer.parseInt(preferences.getString("starttime",
					"7"));
			int endtime = Integer.parseInt(preferences.getString("endtime",
					"20"));

			ApiClient.log("CheckNewService", "starttime:" + starttime
					+ ",endtime" + endtime);

			// Current hour of the day, 0 to 23, in the device's time zone.
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
			int _now = Integer.parseInt(dateFormat.format(new Date()));

			// 判断网络是否可用
			boolean isNetworkAvailable = false;
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			// Background data must be allowed. Wi-Fi counts when connected, and mobile data counts
			// only with a known subtype (above 0) while not roaming. Any other network type leaves
			// the flag false.
			if (netInfo != null
					&& connectivityManager.getBackgroundDataSetting()) {
				int netype = netInfo.getType();
				int netsubtype = netInfo.getSubtype();
				if (netype == ConnectivityManager.TYPE_WIFI) {
					isNetworkAvailable = netInfo.isConnected();
				} else if (netype == ConnectivityManager.TYPE_MOBILE
						&& netsubtype > 0
						&& !telephonyManager.isNetworkRoaming()) {
					isNetworkAvailable = netInfo.isConnected();
				}
			}

			if (!isNetworkAvailable) {
				ApiClient.log("CheckNewService", "Network not connect");
			} else if (_now < starttime || _now > endtime) {
				ApiClient.log("CheckNewService", "Time error");
			} else {
				// Reached only after every check above has passed.
				AlarmCheckTask task = new AlarmCheckTask(this, context);
				task.start();
			}
		}

	}
}
