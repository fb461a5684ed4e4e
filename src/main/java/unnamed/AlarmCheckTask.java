/*
 * Runs on its own thread and reads lastid and vibrate from the app's preferences. It asks the
 * check-new page for messages after lastid and, on success, turns the answer's data into a
 * PushInfo. The message's new id serves both as the notification id and as the pending intent's
 * request code, so each message gets its own entry and its own intent extras. Any exception,
 * whether from the network or the parsing, is logged and ends the run without a notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3201443.AlarmAlert;
import cn.ralrotra.client3201443.CheckAlarmReceiver;
import cn.ralrotra.client3201443.R;

/**
 * The alarm's check: asks the server for the user's message newer than the last one seen and
 * shows it as a notification that opens AlarmAlert.
 */
public final class AlarmCheckTask extends Thread {
	private final CheckAlarmReceiver receiver;
	private final Context context;

	public AlarmCheckTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);
			ApiResponse answer = new ApiResponse(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
					+ "/push/CheckNew." + ServerConfig.pageExtension + "?LastID=" + preferences.getLong("lastid", 0)
					+ ServerConfig.getCommonParams(context), 0, false, false));
			// A failed status only logs the server's message; nothing is shown and alarmCount
			// stays as it was.
			if (!answer.status.success) {
				ApiClient.log("CheckNewService", "check:" + answer.status.message);
				return;
			}
			PushInfo info = new PushInfo(answer.data);
			Notification notification = new Notification(R.drawable.ic_launcher, context.getString(R.string.s_nno),
					System.currentTimeMillis());
			// DEFAULT_ALL adds vibration and lights to the sound; without the vibrate preference
			// only the sound plays.
			notification.defaults = preferences.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL
					: Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			Intent intent = new Intent(context, AlarmAlert.class).putExtras(info.toExtras())
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.setLatestEventInfo(context, context.getString(R.string.app_name), info.newContent,
					PendingIntent.getActivity(context, (int) info.newLastId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			receiver.notificationManager.notify((int) info.newLastId, notification);
			CheckAlarmReceiver.alarmCount++;
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}
}
