/*
 * Shows a paged list or grid for an action, with loading spread over helper classes. The
 * constructor starts the first load on a thread running loadRunnable and registers refresh and
 * reload callbacks on the activity. The helpers drive the state through static accessors:
 * setResult stores a page and its page count, postUpdate posts a FullListUpdateRunnable to the UI
 * thread, and nextPage advances the page. reload starts again from page 1, and the footer shows
 * loading text or a tap-to-retry message.
 */
package cn.ralrotra.client3201443.view;

import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.PullRefreshView;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.FullListLoadListener;
import unnamed.FullListLoadRunnable;
import unnamed.FullListRefreshListener;
import unnamed.FullListRetryListener;
import unnamed.FullListScrollListener;
import unnamed.FullListUpdateRunnable;
import unnamed.ListResult;

/**
 * A paged list, or grid, of what the action names: the next page loads when the end is shown, a
 * pull reloads it, and a failed load offers a retry in the footer.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String extraParam;
	private AdapterConfig listConfig = new AdapterConfig();
	private ListView listView;
	private PullRefreshView refreshView;
	private TextView footerView;
	private Handler handler = new Handler();
	/**
	 * One runnable instance is reused; each load starts a new Thread around it.
	 */
	private FullListLoadRunnable loadRunnable = new FullListLoadRunnable(this);
	private ListResult result;
	private ArrayList listItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	/**
	 * Pages start at 1. pageCount stays 1 until a result brings paging.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * The first visible row last seen. reload sets it back to 0 so scroll tracking starts over.
	 */
	private int lastFirstVisible;
	private boolean loading;
	private boolean refreshing;
	/**
	 * While true, finishRefresh does nothing, so the pull header is not completed for the first
	 * load. Only setInitialLoad changes it.
	 */
	private boolean initialLoad = true;
	private String updateTime;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		this.extraParam = item.params;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		refreshView = new PullRefreshView(activity, listView);
		addView(refreshView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new TextView(activity);
		footerView.setPadding(16, 16, 16, 16);
		footerView.setOnClickListener(new View.OnClickListener() {
			final FullListRetryListener retry = new FullListRetryListener(CListFullView.this);

			public void onClick(View v) {
				retry.onReload();
			}
		});
		addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// These replace any callbacks another view put on the activity, so the activity's refresh
		// and reload reach this list.
		activity.refreshCallback = new FullListRefreshListener(this);
		activity.reloadCallback = new FullListLoadListener(this);
		// Pulling the list runs the same reload callback the activity holds.
		refreshView.setOnPull(activity.reloadCallback);
		refreshView.setOnScrollCallback(new FullListScrollListener(this));
		footerView.setText(R.string.loading);
		// The first load starts at once on its own thread; the footer reads as loading until a
		// result or status arrives.
		new Thread(loadRunnable).start();
	}

	/** A failed status ends the load; the footer offers a retry unless the status bars it. */
	public void showStatus(ActionInfo info) {
		// Clears loading, so reload can start another load after a failure.
		loading = false;
		finishRefresh(this);
		if (info.noRetry) {
			footerView.setVisibility(GONE);
		} else {
			showRetry(info.message);
		}
	}

	public void showRetry(String message) {
		finishRefresh(this);
		// The footer shows the message, a space, then the tap-to-retry text.
		footerView.setText(message + " " + activity.getString(R.string.tap_to_retry));
		footerView.setVisibility(VISIBLE);
	}

	/** Loads the first page again in place of the rows shown, unless a load is running. */
	public static void reload(CListFullView view) {
		// A running load makes this a no-op. Otherwise it resets to page 1 and marks refreshing,
		// so the rows shown can give way to the new first page.
		if (view.loading) {
			return;
		}
		view.page = 1;
		view.refreshing = true;
		view.lastFirstVisible = 0;
		view.footerView.setText(R.string.loading);
		view.footerView.setVisibility(VISIBLE);
		new Thread(view.loadRunnable).start();
	}

	public static void finishRefresh(CListFullView view) {
		if (!view.initialLoad) {
			// Passes the last update time, which is still null until setResult has run once.
			view.refreshView.onRefreshComplete(view.updateTime);
		}
	}

	public static void postUpdate(CListFullView view) {
		view.handler.post(new FullListUpdateRunnable(view));
	}

	public static void nextPage(CListFullView view) {
		// Only increments; it does not compare the page with pageCount.
		view.page++;
	}

	public static void setResult(CListFullView view, ListResult result) {
		view.result = result;
		// A result without paging keeps the previous pageCount.
		if (result.paging != null) {
			view.pageCount = result.paging.pageCount;
		}
		// Stamps the time of the result as 24-hour hours, minutes and seconds for the pull header.
		view.updateTime = DateFormat.format("HH:mm:ss", System.currentTimeMillis()).toString();
	}

	public static ListResult getResult(CListFullView view) {
		return view.result;
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListFullView view) {
		return view.actionItem;
	}

	public static String getExtraParam(CListFullView view) {
		return view.extraParam;
	}

	public static AdapterConfig getListConfig(CListFullView view) {
		return view.listConfig;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static TextView getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static FullListLoadRunnable getLoadRunnable(CListFullView view) {
		return view.loadRunnable;
	}

	public static ArrayList getListItems(CListFullView view) {
		return view.listItems;
	}

	public static ArrayList getGridItems(CListFullView view) {
		return view.gridItems;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setInitialLoad(CListFullView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}
}
