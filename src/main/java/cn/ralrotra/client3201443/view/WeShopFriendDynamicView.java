/*
 * Keeps a paged list of friends' news whose loads run as tasks on worker threads. init must be
 * called before anything else: it builds the status line, the list with its footer, and registers
 * refresh as the activity's reload callback. The loading flag guards both the first-page fetch and
 * the next-page fetch so that only one runs at a time. The load tasks are given this view, and the
 * static accessors expose items, page counts, the handler and loadMoreState to them.
 * onLoadFinished clears the flag and resets the status and footer.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadFinishTask;
import unnamed.FriendDynamicLoadTask;
import unnamed.FriendDynamicMoreLoadTask;
import unnamed.PageReloadCallback;

/**
 * Friends' news, page by page: the title bar's reload fetches the first page again, and reaching
 * the end of the list loads the next one.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	/** Whether pages are left to load. */
	public static class LoadMoreState {
		/**
		 * False by default, so no next page is requested until a load sets it.
		 */
		public boolean hasMore;
	}

	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * The adapter is built on this list in init.
	 */
	private List items = new ArrayList();
	private FriendDynamicAdapter adapter;
	private LoadMoreState loadMoreState = new LoadMoreState();
	private int page;
	private int totalPage;
	/**
	 * True from the start of a load until onLoadFinished.
	 */
	private boolean loading;
	private TextView stateView;
	private TextView footerView;

	/**
	 * Builds nothing; init creates every child view.
	 */
	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		stateView = new TextView(activity);
		stateView.setText(R.string.loading);
		addView(stateView);
		ListView listView = new ListView(activity);
		footerView = new TextView(activity);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		adapter = new FriendDynamicAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// totalItemCount includes the footer, so a value above 1 means at least one item
				// is shown. For example, 20 items plus the footer give 21, and first 15 with 6
				// visible reaches 21, which triggers a load.
				if (!loading && loadMoreState.hasMore && totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					// The flag is set before the thread starts, so the repeated onScroll calls
					// during a fling start only one load.
					loading = true;
					footerView.setText(R.string.loading);
					new Thread(new FriendDynamicMoreLoadTask(WeShopFriendDynamicView.this)).start();
				}
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The title bar's reload goes through refresh, so a load already running makes it a no-op.
		activity.reloadCallback = new PageReloadCallback() {
			public void onReload() {
				refresh();
			}
		};
		refresh();
	}

	/** Fetches the first page; a load that brings nothing back ends after ten seconds. */
	public void refresh() {
		if (loading) {
			return;
		}
		loading = true;
		stateView.setVisibility(VISIBLE);
		new Thread(new FriendDynamicLoadTask(this)).start();
		handler.postDelayed(new FriendDynamicLoadFinishTask(this), 10000);
	}

	/**
	 * Touches views, so it must run on the UI thread. The footer text follows hasMore as it stands
	 * when called.
	 */
	public static void onLoadFinished(WeShopFriendDynamicView v) {
		v.loading = false;
		v.stateView.setVisibility(GONE);
		v.footerView.setText(v.loadMoreState.hasMore ? R.string.weshop_load_more : R.string.weshop_no_more);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}

	public static Context getContext(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	public static List getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	public static void setItems(WeShopFriendDynamicView v, List items) {
		v.items = items;
	}

	public static LoadMoreState getLoadMoreState(WeShopFriendDynamicView v) {
		return v.loadMoreState;
	}

	public static int getPage(WeShopFriendDynamicView v) {
		return v.page;
	}

	public static void setPage(WeShopFriendDynamicView v, int page) {
		v.page = page;
	}

	public static int getTotalPage(WeShopFriendDynamicView v) {
		return v.totalPage;
	}

	public static void setTotalPage(WeShopFriendDynamicView v, int totalPage) {
		v.totalPage = totalPage;
	}
}
