/*
 * Responds to the vibrate checkbox by showing the open or close string as the summary and putting
 * the new state under "vibrate" in an editor for the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3201443.LocalSettingsActivity;
import cn.ralrotra.client3201443.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference vibratePreference)
  {
    this.activity = activity;
    this.vibratePreference = vibratePreference;
  }

  private LocalSettingsActivity activity;
  private CheckBoxPreference vibratePreference;

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // The summary follows the proposed value rather than the current checked state, because this
    // listener runs before the checkbox applies the change.
    this.vibratePreference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.open) : this.activity.getString(R.string.close));
    SharedPreferences preferences = this.activity.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("vibrate", (Boolean)newValue);
    // Returning true lets the checkbox accept the new state.
    return true;
  }
}
