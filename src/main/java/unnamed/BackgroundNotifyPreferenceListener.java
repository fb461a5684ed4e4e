/*
 * Reacts to toggling the background-notification checkbox. Turning it on starts the push service
 * chosen by the PushMode string resource, and turning it off stops that service. In both cases it
 * updates the checkbox summary and the stored "bgnotification" flag. The start-time, end-time and
 * vibrate listeners in this package open the same preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3201443.CheckNewService;
import cn.ralrotra.client3201443.LocalSettingsActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference notifyPreference)
  {
    this.activity = activity;
    this.notifyPreference = notifyPreference;
  }

  private LocalSettingsActivity activity;
  private CheckBoxPreference notifyPreference;

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    SharedPreferences preferences = this.activity.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    Intent intent;
    // newValue is the checkbox's proposed state as a Boolean; if it were any other type, this cast
    // would throw ClassCastException.
    if (((Boolean)newValue).booleanValue())
    {
      intent = null;
      // The two PushMode checks are independent: "http" selects CheckNewService and "socket"
      // selects TuisongService. Any other value starts or stops no service, but the flag and
      // summary are still updated.
      if (this.activity.getString(R.string.PushMode).equals("http"))
      {
        intent = new Intent(this.activity, CheckNewService.class);
        this.activity.startService(intent);
      }
      if (this.activity.getString(R.string.PushMode).equals("socket"))
      {
        intent = new Intent(this.activity, TuisongService.class);
        this.activity.startService(intent);
      }
      this.notifyPreference.setSummary(this.activity.getString(R.string.open));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      intent = null;
      if (this.activity.getString(R.string.PushMode).equals("http"))
      {
        intent = new Intent(this.activity, CheckNewService.class);
        this.activity.stopService(intent);
      }
      if (this.activity.getString(R.string.PushMode).equals("socket"))
      {
        intent = new Intent(this.activity, TuisongService.class);
        this.activity.stopService(intent);
      }
      this.notifyPreference.setSummary(this.activity.getString(R.string.close));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the checkbox take the new value.
    return true;
  }
}
