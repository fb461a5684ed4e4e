/*
 * Shows an action's images as a three-column grid that loads page by page. loadRunnable calls the
 * server on a new thread and posts update to the UI thread. update appends the page's cells, or
 * replaces them after a reload, and shows a tap-to-retry line on failure. A pull, a tap on that
 * line and the activity's reload callback all reach the same GridRetryListener, and the scroll and
 * refresh helpers use the static accessors to page on.
 */
package cn.ralrotra.client3201443.view;

import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.PullRefreshView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ApiClient;
import unnamed.GridItem;
import unnamed.GridItemAdapter;
import unnamed.GridRefreshListener;
import unnamed.GridRetryListener;
import unnamed.GridScrollListener;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A grid of images with their titles: the next page loads when the end is shown, a pull reloads
 * it, and a failed load offers a retry.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private GridView gridView;
	private PullRefreshView refreshView;
	private TextView retryView;
	private LoadingDialog loadingDialog;
	private Handler handler = new Handler();
	private ArrayList<GridItem> items = new ArrayList<GridItem>();
	private GridItemAdapter adapter;
	private ListResult result;
	private int page = 1;
	private int pageCount = 1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean refreshing;
	private String updateTime;

	/**
	 * Runs on a worker thread. It marks loading, fetches the current page with empty extra
	 * parameters, and turns any exception into a null result after logging it. update is then
	 * posted to the UI thread.
	 */
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			loading = true;
			try {
				result = ApiClient.loadList(activity, action, "", page, 0, "");
			} catch (Exception e) {
				ApiClient.log("AppDebug", "grid: " + e);
				result = null;
			}
			handler.post(new Runnable() {
				public void run() {
					update();
				}
			});
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.action = item;
		setOrientation(VERTICAL);
		// One listener serves the tap on the retry line, the pull and the activity's reload
		// callback.
		final GridRetryListener retry = new GridRetryListener(this);
		retryView = new TextView(activity);
		retryView.setPadding(16, 16, 16, 16);
		retryView.setVisibility(GONE);
		retryView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				retry.onReload();
			}
		});
		addView(retryView);
		gridView = new GridView(activity);
		// The grid always has three columns.
		gridView.setNumColumns(3);
		adapter = new GridItemAdapter(this, activity, new AdapterConfig(), items);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new GridScrollListener(this));
		refreshView = new PullRefreshView(activity, gridView);
		refreshView.setOnPull(retry);
		addView(refreshView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		loadingDialog = LoadingDialog.create(activity);
		activity.refreshCallback = new GridRefreshListener(this);
		activity.reloadCallback = retry;
		// The loading dialog is shown before the first load starts, and update dismisses it.
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	/**
	 * On a null result or a failed status, the cells shown are kept and the pull completes with
	 * the previous time. On success, a refresh replaces the cells and any other load appends them:
	 * page 2's entries go after page 1's.
	 */
	private void update() {
		loading = false;
		loadingDialog.dismiss();
		if (result == null || !result.status.success) {
			retryView.setText((result == null ? activity.getString(R.string.str_toast_load_failed) : result.status.message)
					+ " " + activity.getString(R.string.tap_to_retry));
			retryView.setVisibility(VISIBLE);
			refreshView.onRefreshComplete(updateTime);
			return;
		}
		retryView.setVisibility(GONE);
		// refreshing is not cleared here; only setRefreshing changes it back.
		if (refreshing) {
			items.clear();
		}
		items.addAll(result.gridEntries);
		// A result without paging keeps the earlier pageCount.
		if (result.paging != null) {
			pageCount = result.paging.pageCount;
		}
		adapter.notifyDataSetChanged();
		updateTime = DateFormat.format("HH:mm:ss", System.currentTimeMillis()).toString();
		refreshView.onRefreshComplete(updateTime);
	}

	/** Loads the first page again in place of the cells shown, unless a load is running. */
	public static void reload(CListGridImgTxtView view) {
		// A running load makes this a no-op. Otherwise it shows the dialog and loads page 1 again,
		// with refreshing set so the old cells are cleared.
		if (view.loading) {
			return;
		}
		view.page = 1;
		view.refreshing = true;
		view.lastFirstVisible = 0;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static void nextPage(CListGridImgTxtView view) {
		// Only increments; the caller must check pageCount first.
		view.page++;
	}

	public static PullRefreshView getRefreshView(CListGridImgTxtView view) {
		return view.refreshView;
	}

	public static String getUpdateTime(CListGridImgTxtView view) {
		return view.updateTime;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loadRunnable;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}
