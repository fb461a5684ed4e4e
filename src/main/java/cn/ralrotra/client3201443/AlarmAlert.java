/*
 * Shows a dialog for a push message after its notification is tapped. onCreate rebuilds a PushInfo
 * from intent extras stored under the same keys BootReceiver writes, and registers the activity
 * with the shared activity manager. It then hands that PushInfo to the positive-button listener.
 * onResume and onPause bracket an analytics session chosen by the SDKMode string resource: "1"
 * uses NdAnalytics, "2" uses ApiClient stats, and any other value records nothing.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmCancelListener;
import unnamed.AlarmOkListener;
import unnamed.PushInfo;

public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);

		Bundle extras = getIntent().getExtras();

		// A key missing from the bundle reads as 0 for the int and long fields and null for
		// NewContent, so the dialog then shows an empty message.
		PushInfo pinfo = new PushInfo();
		pinfo.scid = extras.getInt("SCID");
		pinfo.softId = extras.getInt("SoftID");
		pinfo.newLastId = extras.getLong("NewLastID");
		pinfo.newContent = extras.getString("NewContent");
		pinfo.zhuiType = extras.getInt("ZhuiType");
		pinfo.zhuiId = extras.getInt("ZhuiID");

		ApiClient.log("ZhuiDebug", "Alam:PushType:0:PushID0");

		new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.s_newmessage)
				.setMessage(pinfo.newContent)
				.setPositiveButton(R.string.s_ignore,
						new AlarmOkListener(this, pinfo))
				.setNegativeButton(R.string.s_cancel,
						new AlarmCancelListener(this)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.SDKMode).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.resumeStat(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.SDKMode).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.pauseStat(this);
		}
	}
}
