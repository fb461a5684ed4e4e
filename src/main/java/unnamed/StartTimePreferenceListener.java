/*
 * Stores a new start-time choice under "starttime" in the shared preferences file and shows it as
 * the summary with the str_hour text appended.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3201443.LocalSettingsActivity;
import cn.ralrotra.client3201443.R;

public final class StartTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference timePreference)
  {
    this.activity = activity;
    this.timePreference = timePreference;
  }

  private LocalSettingsActivity activity;
  private ListPreference timePreference;

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // The value string is shown as it is, so "8" appears as "8" followed by the str_hour text.
    this.timePreference.setSummary((String)newValue + this.activity.getString(R.string.str_hour));
    SharedPreferences preferences = this.activity.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("starttime", (String)newValue);
    editor.commit();
    // Returning true accepts the change, so the list shows the new value.
    return true;
  }
}
