/*
 * Handles two kinds of broadcast. The app-specific push action posts a status-bar notification
 * that opens AlarmAlert, but only within the allowed hours and while background notification is
 * on. Boot-completed and "cn.ralrotra.push.destroy" restart the push service chosen by the
 * PushMode resource, but only for a saved login. When bgnotification is off or no login is saved,
 * the tracked activities are closed through the activity manager. Both paths read the same
 * preferences file and the same bgnotification default.
 */
package cn.ralrotra.client3201443;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.PushInfo;
import unnamed.ServerConfig;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Cached on this receiver instance and looked up only when the first push arrives.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent _intent) {
		
		ApiClient.log("TuisongService", "in BootReceivce");
		
		ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.appid));
		ApiClient.log("TuisongService", "intent.getAction() = " + _intent.getAction());
		
		// The push action is "android.cn.zhui.push" followed by the appid resource, so each app id
		// listens on its own action string.
		if (_intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.appid))) {
			if (notificationManager == null)
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);

			SharedPreferences preferences = context.getSharedPreferences(
					"cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings and default to 7 and 20. Both bounds are inclusive: with
			// the defaults, a push at 20:59 (hour 20) is shown and one at 21:00 (hour 21) is
			// dropped.
			int starttime = Integer.parseInt(preferences.getString("starttime",
					"7"));
			int endtime = Integer.parseInt(preferences.getString("endtime",
					"20"));
			// The "vibrate" preference picks DEFAULT_ALL (sound, vibration and lights) instead of
			// sound only.
			boolean alertsoft = preferences.getBoolean("vibrate", false);

			SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
			int _now = Integer.parseInt(dateFormat.format(new Date()));

			if (_now < starttime || _now > endtime)
				return;

			// When the preference was never saved, the default is true only if the s_isdefnotify
			// resource equals "1".
			boolean bgnotification = preferences.getBoolean("bgnotification",
					context.getString(R.string.s_isdefnotify).equals("1"));

			if (bgnotification == false) {
				return;
			}

			Bundle extras = _intent.getExtras();

			if (extras != null) {
				PushInfo pinfo = new PushInfo();
				pinfo.scid = extras.getInt("SCID");
				pinfo.softId = extras.getInt("SoftID");
				pinfo.newLastId = extras.getLong("NewLastID");
				pinfo.newContent = extras.getString("NewContent");
				pinfo.zhuiType = extras.getInt("ZhuiType");
				pinfo.zhuiId = extras.getInt("ZhuiID");

				Notification notification = new Notification(
						R.drawable.ic_launcher,
						context.getString(R.string.s_nno),
						System.currentTimeMillis());
				if (alertsoft) {
					notification.defaults = Notification.DEFAULT_ALL;
				} else {
					notification.defaults = Notification.DEFAULT_SOUND;
				}
				// Removes the notification once the user taps it.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				Intent appIntent = new Intent(context, AlarmAlert.class);
				// The same keys AlarmAlert reads back in its onCreate.
				Bundle ib = new Bundle();
				ib.putInt("SCID", pinfo.scid);
				ib.putInt("SoftID", pinfo.softId);
				ib.putLong("NewLastID", pinfo.newLastId);
				ib.putString("NewContent", pinfo.newContent);
				ib.putInt("ZhuiType", pinfo.zhuiType);
				ib.putInt("ZhuiID", pinfo.zhuiId);

				appIntent.putExtras(ib);
				// NEW_TASK is needed because the activity is started from a receiver context
				// rather than from an activity.
				appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The request code is newLastId cast to int, so each id gets its own
				// PendingIntent. A repeated id reuses that PendingIntent, and FLAG_UPDATE_CURRENT
				// replaces its extras with the newer ones.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, (int) pinfo.newLastId, appIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(context,
						context.getString(R.string.app_name), pinfo.newContent,
						pendingIntent);

				// Uses the same int id as the PendingIntent, so a later push with the same
				// newLastId replaces the visible notification instead of adding another.
				notificationManager.notify(((int) pinfo.newLastId), notification);
			}
		} else if (_intent.getAction().equals(
				Intent.ACTION_BOOT_COMPLETED)
				|| _intent.getAction().equals("cn.ralrotra.push.destroy")) {
			ApiClient.log("CheckNewService", "program start");

			SharedPreferences preferences = context.getSharedPreferences(
					"cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);

			boolean bgnotification = preferences.getBoolean("bgnotification",
					context.getString(R.string.s_isdefnotify).equals("1"));

			if (bgnotification) {
				SharedPreferences loginMem = context.getSharedPreferences(
						"login", Context.MODE_PRIVATE);
				// An empty stored login string counts as not logged in.
				String loginstr = loginMem.getString("loginstr", "");
				if (!"".equals(loginstr)) {
					ApiClient.log("CheckNewService", "user has login");
					// Stored in ServerConfig before either service is started below.
					ServerConfig.loginString = loginstr;

					// Only the service matching PushMode ("http" or "socket") is started, and only
					// if main.isServiceRunning does not already report it running, so repeated
					// boots or destroy broadcasts do not start it twice.
					if (context.getString(R.string.PushMode).equals("http")
							&& main.isServiceRunning(context,
									"cn.ralrotra.client3201443.CheckNewService") == false) {
						Intent intent = new Intent(
								"cn.ralrotra.client3201443.CheckNewService");
						// setPackage limits the action-based intent to this app's own package.
						intent.setPackage(context.getPackageName());
						context.startService(intent);
					}

					if (context.getString(R.string.PushMode).equals("socket")
							&& main.isServiceRunning(context,
									"cn.ralrotra.push.TuisongService") == false) {
						Intent intent = new Intent(
								"cn.ralrotra.push.TuisongService");
						intent.setPackage(context.getPackageName());
						context.startService(intent);
					}

				} else {
					ApiClient.log("CheckNewService", "user has no login");
					MyApplication.activityManager.exit();
				}
			} else {
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.activityManager.exit();
			}
		}
	}
}
