/*
 * When created, and whenever a new intent carries RELOAD, loads module 0 on a worker thread. Back
 * on the activity's handler, it either shows the failure status or turns the module's items into
 * tabs and selects the first. A thrown error shows a dialog whose retry runs the same load again
 * and whose close finishes the activity. The last created instance is kept in a static field for
 * fromActivity.
 */
package cn.ralrotra.client3201443;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ModulePage;

/**
 * The launcher: loads the app's home and shows its modules as tabs.
 */
public class main extends BaseActivity {
	private static main instance;

	/** Tablet actions (type 260) are flagged with this state. */
	public boolean enabled;

	public static main fromActivity(android.app.Activity activity) {
		// Returns the given activity when it is this class; otherwise returns the last created
		// instance, which is null if none has been created.
		return activity instanceof main ? (main) activity : instance;
	}

	public static boolean isServiceRunning(Context context, String name) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked, and the match is on the full class
		// name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
			if (service.service.getClassName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		loadHome();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			loadHome();
		}
	}

	/** The home is module 0: its items are the modules shown as tabs. */
	private void loadHome() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final ModulePage home = ApiClient.loadModulePage(main.this, 0, "");
					handler.post(new Runnable() {
						public void run() {
							if (!home.status.success) {
								ActionLauncher.showMessage(main.this, home.status.message, home.status);
							} else if (home.items.size() > 0) {
								setTabs(home.items);
								switchTab(0, true);
							}
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							new AlertDialog.Builder(main.this).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_dialog_tips)
									.setMessage(R.string.str_toast_load_module)
									.setPositiveButton(R.string.alert_dialog_retry, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											loadHome();
										}
									}).setNegativeButton(R.string.alert_dialog_close, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											finish();
										}
									}).show();
						}
					});
				}
			}
		}).start();
	}
}
