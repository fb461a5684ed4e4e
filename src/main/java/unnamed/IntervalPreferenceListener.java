/*
 * Handles a new check-interval choice on LocalSettingsActivity by matching it against the
 * activity's parallel value and entry arrays, writing the raw value to the preferences file named
 * after the app package, and returning true so the preference keeps the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3201443.CheckNewService;
import cn.ralrotra.client3201443.LocalSettingsActivity;
import cn.ralrotra.client3201443.R;

// 检查间隔变更：更新摘要、保存设置，http 推送方式下重启检查服务
public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity,ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		int index = 0;
		// Only the first three values are compared; index is the position of the match, so a match
		// at the second value gives index 1 and the summary shows the second entry.
		while (index < 3) {
			if (activity.intervalValues[index].equals(newValue)) {
				break;
			}
			index++;
		}
		preference.setSummary(activity.intervalEntries[index]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the stored interval is in place before the service is
		// restarted below.
		editor.commit();
		
		if (activity.getString(R.string.PushMode).equals("http")){
			// Stopping before starting replaces a running instance with a fresh start, which can
			// then read the new interval.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
