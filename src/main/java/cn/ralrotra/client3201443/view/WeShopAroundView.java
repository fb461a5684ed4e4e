/*
 * Lists nearby shops under a bar with a category button and a search box. init builds the bar and
 * list, wires the search, scroll and item listeners, and starts fetchTask on a new thread. The
 * fetched answer is shown by refreshList, which posts an AroundShopsLoadTask to the handler
 * created with the view. Scroll positions go to scrollCallback, and paging state lives here: page,
 * page count, loading flag and the last first visible row. Helper classes read and set all of
 * this, along with category, keyword and shop list, through the static accessors.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AroundMessageDismissListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopList;
import unnamed.AroundShopsFetchTask;
import unnamed.AroundShopsLoadTask;
import unnamed.CategoryAdapter;
import unnamed.CityItem;
import unnamed.ScrollCallback;
import unnamed.SearchBoxClickListener;
import unnamed.SearchCategoryClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

/**
 * The shops around: a category button and a search box over the list of shops, ten a page, the
 * next page loading when the last row shows.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so it holds the dialog most recently shown by any instance of this view.
	 */
	private static Dialog categoryDialog;
	/**
	 * Null until init fetches it from the system service.
	 */
	public InputMethodManager inputMethodManager;

	private BaseActivity activity;
	private ActionItem actionItem;
	private AdapterConfig adapterConfig = new AdapterConfig();
	private TextView categoryButton;
	private EditText searchBox;
	private ImageView searchIcon;
	private ListView listView;
	private AroundShopAdapter adapter;
	private AroundShopList shopList;
	/**
	 * Raw list with no fixed element type, handed out by getShops.
	 */
	private ArrayList shops = new ArrayList();
	private CityItem category;
	private String keyword = "";
	/**
	 * page and pageCount both start at 1 until helpers update them through the setters; nextPage
	 * raises page by one.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Carried between scroll events for scrollCallback through its getter and setter.
	 */
	private int lastFirstVisible;
	private boolean loading;
	private boolean refreshing;
	/**
	 * A single runnable built with the view; init starts it on a new thread.
	 */
	private Runnable fetchTask = new AroundShopsFetchTask(this);
	private ScrollCallback scrollCallback = new AroundScrollListener(this);
	private Handler handler = new Handler();

	public WeShopAroundView(Context context) {
		super(context);
	}

	/** Builds the screen of the action and loads the first page. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		activity.setHeaderTitle(activity.getString(R.string.weshop_around_title));

		LinearLayout bar = new LinearLayout(activity);
		categoryButton = new TextView(activity);
		categoryButton.setText(R.string.weshop_around_all_categories);
		categoryButton.setPadding(16, 16, 16, 16);
		categoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCategories();
			}
		});
		bar.addView(categoryButton);
		searchIcon = new ImageView(activity);
		searchIcon.setImageResource(android.R.drawable.ic_menu_search);
		bar.addView(searchIcon);
		searchBox = new EditText(activity);
		searchBox.setSingleLine(true);
		searchBox.setHint(R.string.weshop_around_search_hint);
		// The cursor starts hidden, and the box's click listener is given this view.
		searchBox.setCursorVisible(false);
		searchBox.setOnClickListener(new SearchBoxClickListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		bar.addView(searchBox, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		addView(bar);

		listView = new ListView(activity);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Every scroll-state change is stored in adapterConfig, which getAdapterConfig
				// hands to other code.
				adapterConfig.setScrollState(scrollState);
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Row positions go to scrollCallback, which holds the paging decision.
				scrollCallback.onScroll(first, visible, total);
			}
		});
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The first page loads off the UI thread, so init returns before any shop shows.
		new Thread(fetchTask).start();
	}

	/** The categories of the last answer, to narrow the list by. */
	private void showCategories() {
		// With no answer stored there are no categories, so the tap does nothing; this guard also
		// keeps getCategories from reading a null shopList.
		if (shopList == null) {
			return;
		}
		ListView list = new ListView(activity);
		// Offers the categories of the most recent answer stored with setShopList.
		list.setAdapter(new CategoryAdapter(this, activity, getCategories(this)));
		list.setOnItemClickListener(new SearchCategoryClickListener(this));
		// show() returns the dialog it built, which is kept in the static field.
		categoryDialog = new AlertDialog.Builder(activity).setView(list).show();
	}

	public static Dialog getCategoryDialog() {
		return categoryDialog;
	}

	public static AdapterConfig getAdapterConfig(WeShopAroundView view) {
		return view.adapterConfig;
	}

	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.adapter = adapter;
	}

	public static void setShopList(WeShopAroundView view, AroundShopList shopList) {
		view.shopList = shopList;
	}

	public static void setCategory(WeShopAroundView view, CityItem category) {
		view.category = category;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setLastFirstVisible(WeShopAroundView view, int firstVisible) {
		view.lastFirstVisible = firstVisible;
	}

	/** A failed answer: its message in a dialog. */
	public static void showMessage(WeShopAroundView view, BaseActivity activity, String message) {
		// The close button runs an AroundMessageDismissListener bound to the view.
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setNegativeButton(R.string.alert_dialog_close, new AroundMessageDismissListener(view)).show();
	}

	public static EditText getSearchBox(WeShopAroundView view) {
		return view.searchBox;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setPage(WeShopAroundView view, int page) {
		view.page = page;
	}

	public static View getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static int getLastFirstVisible(WeShopAroundView view) {
		return view.lastFirstVisible;
	}

	public static int getPage(WeShopAroundView view) {
		return view.page;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void nextPage(WeShopAroundView view) {
		// Only moves the counter; nothing is fetched here.
		view.page++;
	}

	public static Runnable getFetchTask(WeShopAroundView view) {
		return view.fetchTask;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static AroundShopList getShopList(WeShopAroundView view) {
		return view.shopList;
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static CityItem getCategory(WeShopAroundView view) {
		return view.category;
	}

	public static ActionItem getActionItem(WeShopAroundView view) {
		return view.actionItem;
	}

	/** Shows the fetched page; called off the UI thread, so the update is posted. */
	public static void refreshList(WeShopAroundView view) {
		// Posting keeps list and adapter changes on the handler's thread, the one that built the
		// view.
		view.handler.post(new AroundShopsLoadTask(view));
	}

	public static ArrayList getCategories(WeShopAroundView view) {
		return view.shopList.categories;
	}

	public static TextView getCategoryButton(WeShopAroundView view) {
		return view.categoryButton;
	}
}
