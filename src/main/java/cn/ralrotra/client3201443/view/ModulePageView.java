/*
 * Hosts one module page inside an activity. init stores the module id, the action parameter and
 * any page already given, then builds a hidden status line over a WebView and a scrollable native
 * column. It then hands the activity its refresh and reload callbacks and runs a ModulePageUpdater
 * at once on the calling thread. Reloads run the loader on a new thread, and results come back
 * through showPage, which posts the update to the handler made with the view. Helper objects reach
 * this view's state, including the loading flag, through the static accessors.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageRenderer;
import unnamed.ModulePageRetryListener;
import unnamed.ModulePageUpdater;
import unnamed.ModuleWebViewClient;

/**
 * A module page: its html in a WebView, or its items rendered natively.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private int moduleId;
	private String pageParam;
	private ModulePage pageData;
	/**
	 * True while a load runs. reloadPage skips starting another while it is set, showActionDialog
	 * clears it, and other code changes it through setLoading.
	 */
	private boolean loading;

	private TextView stateView;
	private WebView webView;
	private LinearLayout contentView;
	private ModulePageRenderer pageRenderer;
	private ModulePageLoader loader;
	private LoadingDialog progressDialog;
	/**
	 * Both handlers are made when the view is constructed, so they post to that thread's looper; a
	 * view built on the UI thread therefore gets its posted work run there.
	 */
	private Handler errorHandler = new Handler();
	private Handler resultHandler = new Handler();

	public ModulePageView(Context context) {
		super(context);
	}

	/** Shows the page of the module the action names. */
	public void init(BaseActivity activity, ActionItem action, ModulePage page) {
		this.activity = activity;
		this.moduleId = action.moduleId;
		this.pageParam = action.actionParam;
		this.pageData = page;
		setOrientation(VERTICAL);

		stateView = new TextView(activity);
		stateView.setText(R.string.loading);
		stateView.setVisibility(GONE);
		// The retry object is created once with the listener, so every tap on the status line
		// calls onReload on the same instance.
		stateView.setOnClickListener(new View.OnClickListener() {
			final ModulePageRetryListener retry = new ModulePageRetryListener(ModulePageView.this);

			public void onClick(View v) {
				retry.onReload();
			}
		});
		addView(stateView);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new unnamed.ModuleDownloadListener(this));
		addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ScrollView scroll = new ScrollView(activity);
		contentView = new LinearLayout(activity);
		contentView.setOrientation(VERTICAL);
		scroll.addView(contentView);
		addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		pageRenderer = new ModulePageRenderer(contentView);
		loader = new ModulePageLoader(this);
		progressDialog = LoadingDialog.create(activity);
		// These replace whatever callbacks the activity held before, so the page built last
		// answers the activity's refresh and reload.
		activity.refreshCallback = new ModulePageRefreshListener(this);
		activity.reloadCallback = new ModulePageReloadListener(this);
		// Runs synchronously on the calling thread and comes last, so every field and view it can
		// reach through the accessors is already in place.
		new ModulePageUpdater(this).run();
	}

	/** The dialog for a failed status: its actions, retry unless barred, and close. */
	public void showActionDialog(BaseActivity activity, ActionInfo result) {
		// Clearing the flag first lets a later reloadPage pass its check, and lets
		// updateRefreshState below hide the status line.
		loading = false;
		progressDialog.dismiss();
		final CharSequence[] items = result.dialogItems(activity);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
		updateRefreshState(this);
	}

	/**
	 * The static accessors let the helper classes built in init read and change this view's
	 * private fields; each takes the view as its argument.
	 */
	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LinearLayout getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.errorHandler;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.resultHandler;
	}

	public static ModulePageLoader getLoader(ModulePageView view) {
		return view.loader;
	}

	public static int getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getPageParam(ModulePageView view) {
		return view.pageParam;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static ModulePageRenderer getPageRenderer(ModulePageView view) {
		return view.pageRenderer;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the loaded page; called off the UI thread, so the update is posted. */
	public static void showPage(ModulePageView view) {
		view.resultHandler.post(new ModulePageUpdater(view));
	}

	/** Loads the page again unless a load is running. */
	public static void reloadPage(ModulePageView view) {
		// Only reads the flag. While it is false, each call shows the dialog and the status line
		// and starts one more thread running the same loader instance.
		if (!view.loading) {
			view.progressDialog.show();
			view.stateView.setVisibility(VISIBLE);
			new Thread(view.loader).start();
		}
	}

	/** The loading line shows while a load runs. */
	public static void updateRefreshState(ModulePageView view) {
		view.stateView.setVisibility(view.loading ? VISIBLE : GONE);
	}
}
