/*
 * Builds the settings screen from the local_settings xml, sets each preference's first summary
 * from its stored value, then attaches one listener per preference.
 */
package cn.ralrotra.client3201443;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The device's own settings, kept in the default preferences: background notify
 * ("bgnotification"), start and end hour ("starttime", "endtime"), check interval ("interval", in
 * milliseconds) and vibrate ("vibrate"). Each change is shown in the preference's summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The interval choices: what is shown, and the stored value at the same index. */
	public String[] intervalEntries;
	/**
	 * Loaded in onCreate, before any listener can fire.
	 */
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		// The package name with _preferences is the file the default preferences use, so this
		// reads what the screen stores.
		SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);

		ListPreference start = (ListPreference) findPreference("starttime");
		// Stored hours are strings; with nothing stored the summaries show 7 and 20, followed by
		// the hour word.
		start.setSummary(preferences.getString("starttime", "7") + getString(R.string.str_hour));
		// Each listener gets this activity and its own preference.
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(preferences.getString("endtime", "20") + getString(R.string.str_hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// Checkbox summaries show the open or close string by the current checked state.
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.open : R.string.close));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label for the stored value, or null when the value matches no choice.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setSummary(getString(notify.isChecked() ? R.string.open : R.string.close));
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
	}
}
