/*
 * Builds the app's common screen in code: a title bar with Menu and Reload buttons, a content area
 * that other activities and views fill, a bottom tab bar, and a side menu laid over everything.
 * Which views fill the content area is decided once in onCreate from the launching intent's
 * extras; several can be added in turn, and the last title set stays. Views placed in the content
 * area talk back through the public callback and listener fields, which the lifecycle and key
 * methods forward to. The content area slides sideways through toggleContent,
 * BaseActivityProgressTask and scrollStep, which share the scrolling and scrollOffset state.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3201443.component.LayoutRelative;
import cn.ralrotra.client3201443.view.BaseMenuBar;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;
import cn.ralrotra.client3201443.view.ActionView;
import cn.ralrotra.client3201443.view.ModulePageView;
import cn.ralrotra.client3201443.view.WeShopAlbumView;
import cn.ralrotra.client3201443.view.WeShopCommentListView;
import cn.ralrotra.client3201443.view.WeShopDetailPageView;
import cn.ralrotra.client3201443.view.WeShopPicturesView;
import cn.ralrotra.client3201443.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.ActivityTabClickListener;
import unnamed.BackKeyListener;
import unnamed.BaseActivityProgressTask;
import unnamed.BaseActivityTouchListener;
import unnamed.HtmlPage;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ModulePage;
import unnamed.ModulePageLoadTask;
import unnamed.PageRefreshCallback;
import unnamed.PageReloadCallback;

/**
 * The shared screen: a title bar, the content area other screens are built in, and the tabs.
 */
public class BaseActivity extends Activity {
	public TextView titleView;
	public LayoutRelative contentLayout;
	public LinearLayout tabBar;
	/**
	 * Created while the activity is built on the main thread, so work posted to it from background
	 * threads runs where views may be touched.
	 */
	public Handler handler = new Handler();

	/**
	 * Decoded bitmaps by key, handed to imageLoader when the loader is built; nothing in this
	 * class clears it.
	 */
	public HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	public ImageLoader imageLoader = new ImageLoader(imageCache);
	public BitmapFactory.Options displayOptions = new BitmapFactory.Options();

	/**
	 * Index-aligned with the TextViews in tabBar; setTabs replaces both together.
	 */
	public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	/**
	 * -1 means no tab is selected, so the next switchTab to any index loads it; showList sets it
	 * back to -1.
	 */
	public int currentTab = -1;

	/** The page shown in the content area hears the title bar's refresh and reload. */
	public PageRefreshCallback refreshCallback;
	/**
	 * Either may stay null; onResume and the Reload button check before calling.
	 */
	public PageReloadCallback reloadCallback;

	/** The view shown in the content area hears the results and keys that come here. */
	public ActivityResultListener activityResultListener;
	/**
	 * Both are checked for null, so screens that set neither get plain Activity behaviour.
	 */
	public BackKeyListener backKeyListener;

	/**
	 * True while a slide runs; toggleContent and onUserTouch start nothing meanwhile.
	 */
	private boolean scrolling;
	/**
	 * How far, in pixels, the content is moved aside; 0 means it is in place.
	 */
	private int scrollOffset;

	/**
	 * Static setter for the private flag; it returns the value written so a caller can use it
	 * inline.
	 */
	public static boolean setScrolling(BaseActivity activity, boolean scrolling) {
		activity.scrolling = scrolling;
		return scrolling;
	}

	/** Moves the content area aside by the step; BaseActivityProgressTask steps it. */
	public static void scrollStep(BaseActivity activity, int step) {
		activity.scrollOffset += step;
		// scrollTo with the negated offset draws the content shifted right: after steps of 30 that
		// add up to 600, scrollTo(-600, 0) shows it 600 pixels right of its place.
		activity.contentLayout.scrollTo(-activity.scrollOffset, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the shared ActivityStack so MyApplication.exitApp can close it;
		// MyApplication removes it again when it is destroyed.
		MyApplication.activityManager.addActivity(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setBackgroundColor(Color.rgb(0x22, 0x55, 0x99));
		Button menuButton = new Button(this);
		menuButton.setText(R.string.menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// menuBar is assigned further down in onCreate, before any click can arrive.
				menuBar.toggleMenu();
			}
		});
		titleView = new TextView(this);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setText(R.string.app_name);
		Button reloadButton = new Button(this);
		reloadButton.setText(R.string.reload);
		reloadButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (reloadCallback != null) {
					reloadCallback.onReload();
				}
			}
		});
		titleBar.addView(menuButton);
		// Zero width with weight 1 gives the title all the width the two buttons leave.
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		titleBar.addView(reloadButton);
		root.addView(titleBar);

		contentLayout = new LayoutRelative(this);
		contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));
		// Zero height with weight 1 gives the content area all the height between the title bar
		// and the tab bar.
		root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		tabBar = new LinearLayout(this);
		tabBar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
		root.addView(tabBar);
		setContentView(root);
		menuBar = new BaseMenuBar(this);
		// Added over the whole layout rather than inside it, two thirds of the screen wide, e.g.
		// 480 pixels on a 720-pixel screen.
		addContentView(menuBar, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// A ModulePage extra shows that page with the ActionItem extra as its action; the steps
		// below may add more views and overwrite its title.
		ModulePage page = (ModulePage) getIntent().getSerializableExtra("ModulePage");
		if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.init(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"), page);
			contentLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			titleView.setText(page.title);
		}
		// showShopScreen reads the ActionItem and AroundShopDetail extras itself.
		showShopScreen();
		ActionItem listAction = (ActionItem) getIntent().getSerializableExtra("ListAction");
		if (listAction != null) {
			titleView.setText(listAction.title);
			contentLayout.addView(unnamed.ActionLauncher.buildListView(this, listAction), new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Set only here, after the views above have been built.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		ActionItem shown = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Only without a ModulePage does the ActionItem alone choose the screen: fillContent runs
		// first, then showShopView, which adds nothing for types it doesn't list.
		if (page == null && shown != null) {
			ActionLauncher.fillContent(this, shown);
			showShopView(shown);
		}
		// Reads the ActionItem extra again whether or not a ModulePage was shown, so a content
		// type adds its view in both cases.
		showContentScreen();
		ActionItem orderAction = (ActionItem) getIntent().getSerializableExtra("OrderAction");
		if (orderAction != null) {
			unnamed.ActionLauncher.showOrderView(this, orderAction);
		}
		ActionResult form = (ActionResult) getIntent().getSerializableExtra("ApiFormShowList");
		if (form != null) {
			ActionView view = new ActionView(this);
			// ShareType is 0 when the extra is absent.
			view.bind(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"), form,
					getIntent().getIntExtra("ShareType", 0));
			contentLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			titleView.setText(form.title);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so a registered page
		// refreshes each time the screen comes back.
		if (refreshCallback != null) {
			refreshCallback.onRefresh();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (backKeyListener != null) {
			// The listener hears every key, not only back, with its code; the key then always goes
			// on to Activity's own handling, so back keeps its default behaviour.
			backKeyListener.onBack(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Shows the modules as tabs. */
	public void setTabs(ArrayList<ActionItem> items) {
		// The passed list itself is kept, not a copy, and is what findTab and switchTab read
		// later; an empty list leaves the tab bar empty.
		tabs = items;
		tabBar.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(items.get(i).title);
			tab.setTextSize(16);
			tab.setPadding(8, 24, 8, 24);
			tab.setGravity(android.view.Gravity.CENTER);
			// The index given to each listener matches the position in tabs and in tabBar.
			tab.setOnClickListener(new ActivityTabClickListener(this, i));
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** The tab that shows the module, or -1. */
	public int findTab(int moduleId) {
		for (int i = 0; i < tabs.size(); i++) {
			// The first match wins; a later tab with the same moduleId is never found.
			if (tabs.get(i).moduleId == moduleId) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Shows the tab's module page in the content area; the current tab loads again only when asked.
	 */
	public void switchTab(int index, boolean reload) {
		// Tapping the shown tab again does nothing unless reload is true.
		if (index == currentTab && !reload) {
			return;
		}
		currentTab = index;
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.YELLOW : Color.WHITE);
		}
		// index must be within tabs, or get throws IndexOutOfBoundsException.
		ActionItem tab = tabs.get(index);
		titleView.setText(tab.title);
		contentLayout.removeAllViews();
		// The old content was removed first; the task gets contentLayout and full-size parameters
		// to place the loaded page.
		new ModulePageLoadTask(this, tab, "", -1, null, contentLayout, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
	}

	/** A touch on the content puts it back in place when it was moved aside. */
	public void onUserTouch() {
		// While moved aside and not sliding, any touch on the content calls toggleMenu, the same
		// as the Menu button.
		if (scrollOffset != 0 && !scrolling) {
			menuBar.toggleMenu();
		}
	}

	/** Moves the content area aside by two thirds of its width, or back. */
	public void toggleContent() {
		// Out moves two thirds of the content width, back undoes the whole offset: a width of 900
		// gives 600 out, then -600 back.
		int distance = scrollOffset == 0 ? contentLayout.getWidth() * 2 / 3 : -scrollOffset;
		// An unmeasured layout has width 0 and so distance 0; no task starts then, nor while a
		// slide runs.
		if (distance != 0 && !scrolling) {
			// The task gets the absolute distance and a 30-pixel step signed by direction: {600,
			// 30} out, {600, -30} back.
			new BaseActivityProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -30 : 30 });
		}
	}

	public void setHeaderTitle(String title) {
		titleView.setText(title);
	}

	/** A list's answer may carry the title to show. */
	public void applyPayload(String title) {
		// A null or empty title leaves the current one as it is.
		if (title != null && !title.equals("")) {
			setHeaderTitle(title);
		}
	}

	/** The shops around (action 280), a shop's detail and the city choice (200005) fill the content area. */
	private void showShopScreen() {
		unnamed.ActionItem action = (unnamed.ActionItem) getIntent().getSerializableExtra("ActionItem");
		unnamed.ShopDetail shop = (unnamed.ShopDetail) getIntent().getSerializableExtra("AroundShopDetail");
		RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// With a shop detail present the action type is not looked at.
		if (shop != null) {
			cn.ralrotra.client3201443.view.WeShopAroundDetailView view = new cn.ralrotra.client3201443.view.WeShopAroundDetailView(this);
			view.setData(this, shop);
			contentLayout.addView(view, fill);
		} else if (action != null && action.type == 200005) {
			cn.ralrotra.client3201443.view.WeShopSelectCityView view = new cn.ralrotra.client3201443.view.WeShopSelectCityView(this);
			// level is 0 when absent, and preCity is null when that extra is absent.
			view.init(this, (unnamed.CityListResult) getIntent().getSerializableExtra("cityListInfo"),
					getIntent().getIntExtra("level", 0), getIntent().getParcelableArrayListExtra("preCity"));
			contentLayout.addView(view, fill);
		} else if (action != null && action.type == 280) {
			cn.ralrotra.client3201443.view.WeShopAroundView view = new cn.ralrotra.client3201443.view.WeShopAroundView(this);
			view.init(this, action);
			contentLayout.addView(view, fill);
		}
	}

	/** The side menu; the Menu button opens and closes it. */
	public BaseMenuBar menuBar;

	public void setTitleText(String title, String subtitle) {
		// A null subtitle shows the title alone; otherwise the two are joined by a line break.
		titleView.setText(subtitle == null ? title : title + "\n" + subtitle);
	}

	/** Shows the app's modules (the home, module 0) as a list in the content area. */
	public void showList() {
		// toggleMenu runs first; the page then loads as in switchTab, with an ActionItem that has
		// only type and title set.
		menuBar.toggleMenu();
		ActionItem home = new ActionItem();
		home.type = ActionLauncher.MODULE;
		home.title = getString(R.string.str_menu_home);
		// No tab is current now, so switchTab loads whichever tab is chosen next.
		currentTab = -1;
		titleView.setText(home.title);
		contentLayout.removeAllViews();
		new ModulePageLoadTask(this, home, "", -1, null, contentLayout, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
	}

	/**
	 * When null, onPrepareOptionsMenu leaves the menu as the superclass builds it.
	 */
	public unnamed.ContentMenuController menuController;

	/** A content page (20401), a web page (20405), a weibo's (20403) or a person's detail (20404) fill the content area. */
	private void showContentScreen() {
		unnamed.ActionItem action = (unnamed.ActionItem) getIntent().getSerializableExtra("ActionItem");
		RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		if (action == null) {
			return;
		}
		if (action.type == unnamed.ActionLauncher.CONTENT) {
			cn.ralrotra.client3201443.view.ContentShowView view = new cn.ralrotra.client3201443.view.ContentShowView(this);
			contentLayout.addView(view, fill);
			view.init(this, action);
		} else if (action.type == unnamed.ActionLauncher.WEB_PAGE) {
			cn.ralrotra.client3201443.view.InnerWebView view = new cn.ralrotra.client3201443.view.InnerWebView(this);
			contentLayout.addView(view, fill);
			view.loadUrl(action.url);
		} else if (action.type == unnamed.ActionLauncher.WEIBO_DETAIL) {
			cn.ralrotra.client3201443.view.WeiboDetailPageView view = new cn.ralrotra.client3201443.view.WeiboDetailPageView(this);
			contentLayout.addView(view, fill);
			view.init(this, action);
		} else if (action.type == unnamed.ActionLauncher.PERSON_DETAIL) {
			cn.ralrotra.client3201443.view.PersonDetailPageView view = new cn.ralrotra.client3201443.view.PersonDetailPageView(this);
			contentLayout.addView(view, fill);
			view.init(this, action);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		if (menuController != null) {
			menuController.updateMenu(menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/** The loaded content's title. */
	public void showContent(unnamed.ContentInfo info) {
		// info must not be null; its title gets the same empty check.
		applyPayload(info.title);
	}

	public void handleResult(unnamed.PageResult result) {
		// Only a non-null, successful result changes the title.
		if (result != null && result.info.success) {
			applyPayload(result.title);
		}
	}

	public void refreshDetail(unnamed.PersonDetailResult result) {
		if (result != null && result.actionInfo.success) {
			applyPayload(result.detail.name);
		}
	}

	/**
	 * The display width in pixels, filled in by onCreate.
	 */
	public int screenWidth;
	/** The web view a shop screen shows its html in. */
	public WebView htmlView;
	public PopupWindow popupWindow = new PopupWindow();

	/** Shows the html of the page in the screen's web view. */
	public void loadPage(HtmlPage page) {
		if (page != null && htmlView != null) {
			// Does nothing until a screen sets htmlView; the html is loaded as UTF-8 text with no
			// base or history URL.
			htmlView.loadDataWithBaseURL(null, page.html, "text/html", "utf-8", null);
		}
	}

	public void handleTouch() {
		onUserTouch();
	}

	/** The shop's screens, by the action's type. */
	private void showShopView(ActionItem action) {
		View view;
		switch (action.type) {
		case ActionLauncher.SHOP_HOME:
			view = new WeShopShopHomeView(this, action);
			break;
		case ActionLauncher.SHOP_PAGE:
			view = new WeShopDetailPageView(this, action);
			break;
		case ActionLauncher.GOODS_DETAIL:
			view = new CommodityDetailPageView(this, action);
			break;
		case ActionLauncher.COMMENTS:
		case ActionLauncher.COMMENT_APPROVAL:
			view = new WeShopCommentListView(this, action);
			break;
		case ActionLauncher.ALBUM:
			view = new WeShopAlbumView(this);
			break;
		case ActionLauncher.PICTURES:
			// Unchecked cast of the Pictures extra, which is null when absent.
			view = new WeShopPicturesView(this, (ArrayList<ImageItem>) getIntent().getSerializableExtra("Pictures"));
			break;
		default:
			// Types not listed add no view and leave the title alone.
			return;
		}
		titleView.setText(action.title);
		contentLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Opens the action the id names; nothing when there is none. */
	public void openAction(String targetId, InnerItem innerItem) {
		// Null or empty ids do nothing; a non-numeric id makes Integer.parseInt throw
		// NumberFormatException.
		if (targetId != null && !targetId.equals("")) {
			ActionItem item = new ActionItem();
			item.type = ActionLauncher.ACTION;
			item.actionId = Integer.parseInt(targetId);
			// innerItem is passed on as given.
			ActionLauncher.launch(this, item, innerItem);
		}
	}
}
