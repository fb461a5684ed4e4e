/*
 * Shows a person's detail as server html in a full-size WebView. init stores the activity and
 * action item, registers refresh and reload callbacks on the activity, and starts the first load.
 * The loader, made with the view, runs on a new thread and reports back through showDetail, which
 * posts to the handler created with the view. A failed status goes to showActionDialog. The
 * result, loading flag and progress dialog are shared with the loader through the static
 * accessors.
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
import unnamed.PersonDetailLoader;
import unnamed.LoadingDialog;
import unnamed.PersonDetailResult;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;

/**
 * A person's detail page: the html the server renders for the person.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WebView webView;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private PersonDetailResult result;
	/**
	 * Read by loadDetail to skip starting a second load. showActionDialog clears it, and
	 * setLoading changes it from other code.
	 */
	private boolean loading;
	/**
	 * There is one loader instance per view, built with it; each load starts a new thread on this
	 * same runnable.
	 */
	private PersonDetailLoader loader = new PersonDetailLoader(this);

	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		webView = new WebView(activity);
		addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new PersonDetailRefreshListener(this);
		activity.reloadCallback = new PersonDetailReloadListener(this);
		// Called last, so the progress dialog it shows already exists.
		loadDetail(this, activity);
	}

	public static void loadDetail(PersonDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loader).start();
		}
	}

	/** Called from the loading thread: the html is shown from the UI thread. */
	public static void showDetail(final PersonDetailPageView view, BaseActivity activity, final String html) {
		// view.result is read when the posted task runs, not when it is posted, so the result has
		// to be stored with setDetailResult before then.
		view.handler.post(new Runnable() {
			public void run() {
				view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				view.activity.refreshDetail(view.result);
			}
		});
	}

	/** The failed status: its actions, retry unless barred, and close. */
	public void showActionDialog(BaseActivity activity, final ActionInfo info) {
		loading = false;
		progressDialog.dismiss();
		final CharSequence[] items = info.dialogItems(activity);
		final int count = items.length;
		new AlertDialog.Builder(activity).setTitle(info.message).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Indices below the action count launch that action; the rest are retry and close.
				// Example: two actions plus retry and close give four items, so 2 reloads and 3
				// only closes. With retry left out there are three items, and index 2 fails both
				// tests and only closes.
				if (which < info.actions.size()) {
					ActionLauncher.launch(PersonDetailPageView.this.activity, info.actions.get(which), null);
				} else if (which < count - 1) {
					loadDetail(PersonDetailPageView.this, PersonDetailPageView.this.activity);
				}
			}
		}).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getPersonInfo(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static PersonDetailResult getDetailResult(PersonDetailPageView view) {
		return view.result;
	}

	public static void setDetailResult(PersonDetailPageView view, PersonDetailResult result) {
		view.result = result;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static PersonDetailLoader getLoader(PersonDetailPageView view) {
		return view.loader;
	}

}
