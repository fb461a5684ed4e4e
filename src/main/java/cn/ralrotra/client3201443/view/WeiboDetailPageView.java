/*
 * Shows a weibo's detail as server-rendered html in a full-size WebView. init registers refresh
 * and reload callbacks on the activity and calls reload. reload shows the loading dialog and
 * starts HtmlLoadRunnable on a new thread, unless a load is already marked as running. That
 * runnable reaches back through the static getters and setters for the page result and the loading
 * flag. renderHtml then puts the html and the result on the UI thread, and showFailure offers the
 * status's actions, a retry and a close.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailUpdateListener;

/**
 * A weibo's detail page: the html the server renders for it.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WebView webView;
	/**
	 * Bound to the UI thread's looper because the view is built there; renderHtml posts through
	 * it.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private PageResult result;
	/**
	 * Stops reload from starting a second thread; setLoading sets it, and within this class only
	 * showFailure clears it.
	 */
	private boolean loading;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		webView = new WebView(activity);
		addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new WeiboDetailRefreshListener(this);
		activity.reloadCallback = new WeiboDetailUpdateListener(this);
		reload(this, activity);
	}

	public static void reload(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(new HtmlLoadRunnable(view)).start();
		}
	}

	/** Called from the loading thread: the html is shown from the UI thread. */
	public static void renderHtml(final WeiboDetailPageView view, BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				// Uses an empty base URL and an empty history URL; the html is read as UTF-8.
				view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				// Reads result when the post runs, so it must already have been stored with
				// setResult by then.
				view.activity.handleResult(view.result);
			}
		});
	}

	/** The failed status: its actions, retry unless barred, and close. */
	public void showFailure(BaseActivity activity, final ActionInfo info) {
		loading = false;
		progressDialog.dismiss();
		final CharSequence[] items = info.dialogItems(activity);
		final int count = items.length;
		new AlertDialog.Builder(activity).setTitle(info.message).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Example: two actions with retry allowed give the items action, action, retry,
				// close (count 4), so 0 and 1 launch, 2 reloads and 3 only closes. With noRetry
				// there are three items, and index 2 is close, which fails the check which < count
				// - 1.
				if (which < info.actions.size()) {
					ActionLauncher.launch(WeiboDetailPageView.this.activity, info.actions.get(which), null);
				} else if (which < count - 1) {
					reload(WeiboDetailPageView.this, WeiboDetailPageView.this.activity);
				}
			}
		}).show();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static PageResult getResult(WeiboDetailPageView view) {
		return view.result;
	}

	public static void setResult(WeiboDetailPageView view, PageResult result) {
		view.result = result;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

}
