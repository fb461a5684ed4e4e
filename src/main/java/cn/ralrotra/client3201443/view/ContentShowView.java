/*
 * Shows server content in a WebView, with floating back and menu buttons over it, a toolbar of
 * back, forward, reload and share below it, and an options menu. init builds the views, gives the
 * activity a menu controller and a reload callback, shows the dialog and starts loadContent on a
 * new thread. showContent then appends the loaded html, records the page in the back history and
 * posts the page load. Navigation keeps two stacks: back moves the current top onto the forward
 * stack, forward moves it back, and a new url clears the forward stack. Fields are public and
 * shared with the listener and runnable classes built on this view.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionCallback;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDownloadListener;
import unnamed.ContentMenuController;
import unnamed.ContentStatusDialogListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OnUpdateListener;
import unnamed.OpenUrlMenuListener;
import unnamed.PageReloadCallback;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ContentShareClickListener;
import unnamed.ContentInfo;
import unnamed.ShowContentCallback;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * A content page from the server in a WebView, with its history, toolbar and menu.
 */
public class ContentShowView extends LinearLayout {
	public BaseActivity context;
	public ActionItem itemInfo;
	public WebView webView;
	/**
	 * Created with the view, so posts from worker threads run on the thread that built it.
	 */
	public Handler mHandler = new Handler();
	public SharedPreferences prefs;
	public LoadingDialog progressDialog;
	public AlertDialog dialog;
	public Menu mMenu;
	public ContentMenuController menuController;

	public LinearLayout toolbar;
	public View menu;
	public View goback;
	public ImageView forward;

	public String url = "";
	public String NavID = "";
	/**
	 * Set to "1" by refresh and by history items marked refresh; otherwise open sets it to "0".
	 */
	public String Refresh = "0";
	public String OrgURL = "";
	public boolean IsOrgURL;
	public boolean NightMode;
	/**
	 * Reset to 1 by open and refresh.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public boolean loading;
	/**
	 * showContent appends to it and nothing here clears it, so each loaded page adds to what
	 * getHtml wraps.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public ContentInfo contentshowInfo;
	public Runnable loadContent = new LoadContentRunnable(this);
	public ActionCallback showCallback = new ShowContentCallback(this);

	/**
	 * The top of historyback is the page on screen, and historyforward holds the pages left by
	 * back.
	 */
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();

	public float x1;
	public float x2;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;

	/**
	 * Builds an empty layout. init must be called before any other method, since they all read
	 * fields it sets.
	 */
	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the content the action names. */
	public void init(BaseActivity activity, ActionItem item) {
		this.context = activity;
		this.itemInfo = item;
		this.url = item.url;
		setOrientation(VERTICAL);
		// Holds the display settings that getHtml and reloadMenu read: txtSize, ShowImg,
		// NoOptimize and NightMode.
		prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		progressDialog = LoadingDialog.create(activity);

		FrameLayout frame = new FrameLayout(activity);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		webView.setDownloadListener(new ContentDownloadListener(this));
		frame.addView(webView);
		goback = button(activity, R.string.content_back);
		goback.setOnTouchListener(new ToolbarTouchListener(this));
		menu = button(activity, R.string.menu);
		menu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				context.openOptionsMenu();
			}
		});
		frame.addView(goback, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.LEFT));
		frame.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT));
		goback.setVisibility(GONE);
		menu.setVisibility(GONE);
		// Height 0 with weight 1 lets the web frame take all the height the toolbar leaves.
		addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		toolbar = new LinearLayout(activity);
		View back = button(activity, R.string.content_back);
		back.setOnClickListener(new BackClickListener(this));
		forward = new ImageView(activity);
		forward.setImageResource(R.drawable.content_forward_disabled);
		forward.setOnClickListener(new ForwardClickListener(this));
		View refresh = button(activity, R.string.reload);
		refresh.setOnClickListener(new RefreshClickListener(this));
		View share = button(activity, R.string.share);
		// The order matters, because showContent finds the share button as child 3 of the toolbar.
		toolbar.addView(back);
		toolbar.addView(forward);
		toolbar.addView(refresh);
		toolbar.addView(share);
		addView(toolbar);

		menuController = new ContentMenuController(this);
		activity.menuController = menuController;
		final OnUpdateListener update = new ReloadCallback(this);
		// Replaces any reload callback left by an earlier screen with one that runs the
		// ReloadCallback built here.
		activity.reloadCallback = new PageReloadCallback() {
			public void onReload() {
				update.onUpdate();
			}
		};
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private static Button button(Context context, int text) {
		Button button = new Button(context);
		button.setText(text);
		return button;
	}

	/** The loaded pages in the chosen night mode, text size and image setting. */
	public String getHtml() {
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Maps the stored style id to a pixel size: Small gives 14px, Medium 16px and anything
		// else 20px, with Small as the default. Example: with Medium, night mode off and ShowImg
		// 0, the style is body{font-size:16px;}img{display:none;}.
		String style = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14
				: size == android.R.style.TextAppearance_Medium ? 16 : 20) + "px;"
				+ (NightMode ? "background:#111111;color:#aaaaaa;" : "") + "}"
				+ (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none;}" : "");
		return "<html><head><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Shows the loaded page; the share button and the links use its info. */
	public void showContent() {
		webcontent.append(contentshowInfo.html);
		OrgURL = contentshowInfo.orgUrl;
		webView.setWebViewClient(new ContentWebViewClient(this, contentshowInfo));
		ContentShareClickListener share = new ContentShareClickListener(this, itemInfo, contentshowInfo);
		toolbar.getChildAt(3).setOnClickListener(share);
		// A page is pushed only when it differs from the current top, so reloading the same url
		// does not grow the history, and a new page clears the forward stack. Example: back [A, B]
		// and forward [C], then loading D, gives back [A, B, D] and an empty forward.
		if (historyback.isEmpty() || !historyback.peek().url.equals(url)) {
			historyforward.clear();
			historyback.push(new HistoryItem(url, false, false));
		}
		showCallback.onCallback();
		// Posted through the WebView, so the page load runs from the view's message queue on the
		// UI thread.
		webView.post(new unnamed.LoadDataRunnable(this));
	}

	public void back() {
		// Needs at least two entries in historyback: the current page moves to the forward stack,
		// and the one below it is opened.
		historyforward.push(historyback.pop());
		open(historyback.peek());
	}

	public void forward() {
		// Does nothing when there is no page that back has left.
		if (historyforward.size() > 0) {
			historyback.push(historyforward.pop());
			open(historyback.peek());
		}
	}

	private void open(HistoryItem item) {
		// Entries flagged orgUrl load straight into the WebView and clear IsOrgURL. The others set
		// url and the refresh mode and reload content from page 1 on a new thread, without showing
		// the dialog.
		if (item.orgUrl) {
			IsOrgURL = false;
			webView.loadUrl(item.url);
		} else {
			url = item.url;
			Refresh = item.refresh ? "1" : "0";
			CurrentPage = 1;
			new Thread(loadContent).start();
		}
	}

	/** Loads the page again from the server, not from its cache. */
	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The failed status: its actions, retry unless barred, and close, shown from the UI thread. */
	public void GetActionDialog(Context context, ActionInfo info) {
		loading = false;
		final CharSequence[] items = info.dialogItems(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.message)
				.setItems(items, new ContentStatusDialogListener(this, info, context, items));
		// The builder is made here but shown through mHandler, so this can be called from a worker
		// thread.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}

	/** The options menu: night mode, text size, images, optimising, the original page, share, close. */
	public void reloadMenu(boolean hasOrgUrl) {
		// The menu is rebuilt from scratch, so the titles follow the current preferences; for
		// example, the night item offers day mode when NightMode is stored as true.
		mMenu.clear();
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		mMenu.add(R.string.textsize_title).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showimg : R.string.nopic)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimize : R.string.nooptimize)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		// The open-url item appears only when the page has an original url.
		if (hasOrgUrl) {
			mMenu.add(R.string.open_url).setOnMenuItemClickListener(new OpenUrlMenuListener(this));
		}
		final ContentShareClickListener share = new ContentShareClickListener(this, itemInfo, contentshowInfo);
		mMenu.add(R.string.share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				share.onClick(null);
				// Returns false, so the menu's normal handling continues after sharing.
				return false;
			}
		});
		mMenu.add(R.string.alert_dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}
}
