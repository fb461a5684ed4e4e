/*
 * Holds an XListView and the paging state for an image list: currentPage, pageCount, the last
 * ListResult, the items and the adapter. All of this is shared with the task classes through
 * static accessors. Construction posts an MListInitTask. The list's load-more hook increments
 * currentPage and starts an MListLoadTask on a new thread, and postUpdate posts an
 * MListUpdateRunnable through the main handler. The activity's reload callback resets currentPage
 * to 1 and posts an MListReloadTask.
 */
package cn.ralrotra.client3201443.view;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ListResult;
import unnamed.MListAdapter;
import unnamed.MListInitTask;
import unnamed.MListLoadTask;
import unnamed.MListReloadTask;
import unnamed.MListUpdateRunnable;
import unnamed.PageReloadCallback;

/**
 * A list of images with their titles and prices; its footer loads the next page.
 */
public class MListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem itemInfo;
	private XListView listView;
	/**
	 * Created with the view, so its posts run on the thread that constructed it.
	 */
	private Handler mainHandler = new Handler();
	private AdapterConfig adapterConfig = new AdapterConfig();
	/**
	 * Pages count from 1, and pageCount starts at 1 until setPageCount changes it.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private ListResult listResult;
	private List items;
	private MListAdapter listAdapter;

	public MListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.itemInfo = item;
		listView = new XListView(activity);
		listView.setLoadMoreTask(new Runnable() {
			public void run() {
				// Incremented before the load starts, so the task reads the next page number.
				// Nothing here compares it with pageCount.
				currentPage++;
				startLoading(MListView.this);
			}
		});
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Replaces any reload callback an earlier screen set on the activity.
		activity.reloadCallback = new PageReloadCallback() {
			public void onReload() {
				currentPage = 1;
				mainHandler.post(new MListReloadTask(MListView.this));
			}
		};
		// Posted rather than run directly, so the first load begins after the constructor returns.
		mainHandler.post(new MListInitTask(this));
	}

	public static void startLoading(MListView view) {
		// Each call starts its own thread running a new MListLoadTask.
		new Thread(new MListLoadTask(view)).start();
	}

	public static void postUpdate(MListView view) {
		// Can be called from a worker thread, because the update itself runs through mainHandler.
		view.mainHandler.post(new MListUpdateRunnable(view));
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ActionItem getItemInfo(MListView view) {
		return view.itemInfo;
	}

	public static XListView getListView(MListView view) {
		return view.listView;
	}

	public static Handler getMainHandler(MListView view) {
		return view.mainHandler;
	}

	public static AdapterConfig getAdapterConfig(MListView view) {
		return view.adapterConfig;
	}

	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int count) {
		view.pageCount = count;
	}

	public static ListResult getListResult(MListView view) {
		return view.listResult;
	}

	public static void setListResult(MListView view, ListResult result) {
		view.listResult = result;
	}

	public static List getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, List items) {
		view.items = items;
	}

	public static MListAdapter getListAdapter(MListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, MListAdapter adapter) {
		view.listAdapter = adapter;
	}
}
