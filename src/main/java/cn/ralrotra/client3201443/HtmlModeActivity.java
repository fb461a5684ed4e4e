/*
 * Shows web content in a WebView screen. onCreate reads WebModeInfo and AdInfo from the intent,
 * applies full-screen and orientation settings, and inflates the layout. It then starts an
 * HtmlModeWrapper on a new thread, which receives this activity. The many static getters and
 * setters let helper and listener classes reach private views and drag state. Several of them are
 * aliases for one field: close/exit/panel one, toolbar/menu panel, loadingLayout/status view. The
 * back key walks the WebView history before closing activities. onActivityResult handles result
 * codes from screens started with request 60234 and file-chooser results under request 1.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.HtmlModeWrapper;
import unnamed.HideHintRunnable;
import unnamed.AdInfo;
import unnamed.WebModeInfo;
import unnamed.HtmlModeHelper;

public class HtmlModeActivity extends Activity {
	private LinearLayout container;
	private LinearLayout toolbar;

	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView reloadButton;
	private ImageView homeButton;
	private ImageView menuButton;
	private ImageView closeButton;

	/**
	 * At most one pending file-chooser callback: stored through setFileChooserCallback or
	 * setUploadCallback, and delivered and cleared under request code 1 in onActivityResult.
	 */
	private ValueCallback fileChooserCallback;
	private HtmlModeHelper helper;

	public String url;
	public String baseUrl;
	public String title = "";
	public WebView webView;
	public AdInfo advInfo;
	public WebModeInfo webModeInfo;

	public Handler handler = new Handler();

	public Stack history = new Stack();

	/**
	 * Drag flags for the floating buttons, set and read only through setMoved/isMoved and
	 * setDragging/isDragging.
	 */
	private boolean moved = false;
	private boolean dragging = false;
	private boolean imagesShown = false;

	/**
	 * Set once in onCreate to the display height minus 70 pixels (1280 becomes 1210), and returned
	 * by both getScreenHeight and getMaxY.
	 */
	private int screenHeight;

	private int touchY;
	/**
	 * Built when the activity is constructed; getPendingTask and getHideRunnable both return this
	 * same instance.
	 */
	private Runnable pendingTask = new HideHintRunnable(this);
	/**
	 * Static with a count of 1, so it is shared by every instance in the process. A CountDownLatch
	 * cannot be reset: once counted down it stays open for later activities too.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);

	/**
	 * Like the other static setters here, it stores the argument and returns it unchanged.
	 */
	public static ValueCallback setFileChooserCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.fileChooserCallback = callback;
		return callback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView view) {
		activity.backButton = view;
		return view;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout layout) {
		activity.toolbar = layout;
		return layout;
	}

	public static HtmlModeHelper setHelper(HtmlModeActivity activity, HtmlModeHelper helper) {
		activity.helper = helper;
		return helper;
	}

	public static Runnable getPendingTask(HtmlModeActivity activity) {
		return activity.pendingTask;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView view) {
		activity.forwardButton = view;
		return view;
	}

	public static LinearLayout getContainer(HtmlModeActivity activity) {
		return activity.container;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView view) {
		activity.closeButton = view;
		return view;
	}

	public static HtmlModeHelper getHelper(HtmlModeActivity activity) {
		return activity.helper;
	}

	public static ImageView setReloadButton(HtmlModeActivity activity, ImageView view) {
		activity.reloadButton = view;
		return view;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView view) {
		activity.homeButton = view;
		return view;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView view) {
		activity.menuButton = view;
		return view;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getReloadButton(HtmlModeActivity activity) {
		return activity.reloadButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static int getScreenHeight(HtmlModeActivity activity) {
		return activity.screenHeight;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getFileChooserCallback(HtmlModeActivity activity) {
		return activity.fileChooserCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);

		if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.startStat(this);
		}
		
		Intent intent = getIntent();
		// The intent must carry WebModeInfo, because its fullScreen field is read right after
		// without a null check.
		this.webModeInfo = (WebModeInfo) intent
				.getSerializableExtra("WebModeInfo");
		this.advInfo = (AdInfo) intent.getSerializableExtra("advInfo");

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Example: a 1280-pixel-high display gives 1210.
		screenHeight = dm.heightPixels - 70;

		// Window features must be requested before setContentView below, which is why this block
		// runs first.
		if (this.webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.html_mode_title);
		}

		// Landscape wins when both flags are set; when neither is set, the requested orientation
		// is left as it is.
		if (this.webModeInfo.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (this.webModeInfo.portrait == true) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.activity_htmlmode);

		// Assigned before the background thread starts, so getContainer returns the wrapper view
		// by the time HtmlModeWrapper runs.
		container = ((LinearLayout) findViewById(R.id.wrapper));

		// HtmlModeWrapper runs off the UI thread, so any view changes it makes must be posted, for
		// example through the public handler.
		new Thread(new HtmlModeWrapper(this)).start();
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

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = getResources().getConfiguration().orientation;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.SDKMode).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if (getString(R.string.SDKMode).equals("2"))
			{
				ApiClient.resumeStat(this);
			}

			// The title is set on the parent activity as "app_name-title" parsed as HTML.
			// getParent() is non-null only when this activity is embedded in another; otherwise
			// the failure is swallowed by the empty catch.
			if (!this.webModeInfo.fullScreen)
				getParent().setTitle(
						Html.fromHtml(getString(R.string.app_name) + "-"
								+ this.title));
			else {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through WebView history. With no history left, it closes all tracked
		// activities and returns false, reporting the key as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
				return true;
			}
			MyApplication.activityManager.closeActivities();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results from screens started with request 60234: 1 finishes this screen; 2 reloads the
		// page; 6 passes 2 up to this screen's caller and finishes; 7 brings an existing main to
		// the top (CLEAR_TOP with SINGLE_TOP); 8 restarts main with RELOAD=true (CLEAR_TOP alone
		// recreates it). Other codes are ignored.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
				this.webView.reload();
				break;
			case 6:
				setResult(2);
				finish();
				break;
			case 7:
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 8:
				Intent intent1 = new Intent(this, main.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra("RELOAD", true);
				startActivity(intent1);
				break;
			}

			break;
		// File-chooser result. A cancel or a missing intent delivers null, so the WebView's
		// pending chooser still completes. The callback is then cleared so the next chooser can
		// register its own.
		case 1:
			if (this.fileChooserCallback == null) {
				return;
			}
			Uri result = (data == null) || (resultCode != RESULT_OK) ? null : data
					.getData();

			this.fileChooserCallback.onReceiveValue(result);
			this.fileChooserCallback = null;

			break;
		}
	}

	// The screen's other parts, and the names the listeners give the parts above.
	private LinearLayout loadingLayout;
	/**
	 * The floating menu panel, set by setPanel and returned by both getPanelView and getPanelTwo.
	 */
	private android.view.View panel;
	private ImageView hintView;

	public static LinearLayout setLoadingLayout(HtmlModeActivity activity, LinearLayout layout) {
		activity.loadingLayout = layout;
		return layout;
	}

	/**
	 * Returns the same loadingLayout field that setLoadingLayout stores.
	 */
	public static LinearLayout getStatusView(HtmlModeActivity activity) {
		return activity.loadingLayout;
	}

	public static android.view.View setPanel(HtmlModeActivity activity, android.view.View view) {
		activity.panel = view;
		return view;
	}

	public static android.view.View getPanelView(HtmlModeActivity activity) {
		return activity.panel;
	}

	// Each of the two floating buttons drags the other along: the panel's partner is the exit
	// button (panel one), the exit button's is the panel (panel two).
	public static ImageView getPanelOne(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static android.view.View getPanelTwo(HtmlModeActivity activity) {
		return activity.panel;
	}

	public static ImageView setHintView(HtmlModeActivity activity, ImageView view) {
		activity.hintView = view;
		return view;
	}

	public static ImageView getHintView(HtmlModeActivity activity) {
		return activity.hintView;
	}

	/**
	 * Alias: the exit button is stored in closeButton, so getExitView, getCloseButton and
	 * getPanelOne all return it.
	 */
	public static ImageView setExitButton(HtmlModeActivity activity, ImageView view) {
		return setCloseButton(activity, view);
	}

	public static ImageView getExitView(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static ImageView getMenuView(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView getBackView(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView getForwardView(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static LinearLayout getToolbarView(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	/**
	 * Same field as getToolbar and getToolbarView.
	 */
	public static LinearLayout getMenuPanel(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.pendingTask;
	}

	/**
	 * Alias that shares the field with setFileChooserCallback, so either setter replaces the
	 * other's callback.
	 */
	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		return setFileChooserCallback(activity, callback);
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.fileChooserCallback;
	}

	public static int setTouchY(HtmlModeActivity activity, int y) {
		activity.touchY = y;
		return y;
	}

	public static int getTouchY(HtmlModeActivity activity) {
		return activity.touchY;
	}

	public static boolean setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
		return moved;
	}

	public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
		return dragging;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static int getMaxY(HtmlModeActivity activity) {
		return activity.screenHeight;
	}

	// always sets the flag to true, whatever value is passed
	public static boolean setImagesShown(HtmlModeActivity activity, boolean shown) {
		activity.imagesShown = true;
		return true;
	}
}
