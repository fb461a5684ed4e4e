/*
 * Keeps app-wide state in static fields and tracks activities: it restores the saved login at
 * start, records the resumed activity and removes destroyed ones from the shared ActivityStack.
 * The startup task is posted to the main looper, so it runs after onCreate returns.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ActivityStack;
import unnamed.AppStartupTask;
import unnamed.ServerConfig;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static Context context;
	/**
	 * The last resumed activity, null once that one is destroyed.
	 */
	public static Activity currentActivity;
	public static ActivityStack activityManager = new ActivityStack();
	public static boolean isLoggedIn;

	/** True while the app starts, until the first pass of the main looper. */
	private boolean running;

	public static boolean setRunning(MyApplication application, boolean running) {
		application.running = running;
		return running;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		String loginstr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// An empty or missing loginstr leaves the user logged out.
		if (!"".equals(loginstr)) {
			ServerConfig.loginString = loginstr;
			isLoggedIn = true;
		}
		running = true;
		registerActivityLifecycleCallbacks(this);
		new Handler().post(new AppStartupTask(this));
	}

	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	public void onActivityDestroyed(Activity activity) {
		activityManager.removeActivity(activity);
		// Cleared only when the destroyed one is current, so a newer resumed activity stays.
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	/** Closes every open activity before the process ends. */
	public void exitApp() {
		activityManager.exit();
	}

	public void cleanup() {
		exitApp();
	}

	/** False once the map SDK refused the app's key. */
	public boolean permissionOk = true;
}
