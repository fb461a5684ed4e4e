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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3201443.component.LayoutRelative;
import cn.ralrotra.client3201443.view.ActionView;
import cn.ralrotra.client3201443.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.ActivityTabClickListener;
import unnamed.BackKeyListener;
import unnamed.BaseActivityProgressTask;
import unnamed.BaseActivityTouchListener;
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
	public Handler handler = new Handler();

	public HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	public ImageLoader imageLoader = new ImageLoader(imageCache);
	public BitmapFactory.Options displayOptions = new BitmapFactory.Options();

	public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	public int currentTab = -1;

	/** The page shown in the content area hears the title bar's refresh and reload. */
	public PageRefreshCallback refreshCallback;
	public PageReloadCallback reloadCallback;

	/** The view shown in the content area hears the results and keys that come here. */
	public ActivityResultListener activityResultListener;
	public BackKeyListener backKeyListener;

	private boolean scrolling;
	private int scrollOffset;

	public static boolean setScrolling(BaseActivity activity, boolean scrolling) {
		activity.scrolling = scrolling;
		return scrolling;
	}

	/** Moves the content area aside by the step; BaseActivityProgressTask steps it. */
	public static void scrollStep(BaseActivity activity, int step) {
		activity.scrollOffset += step;
		activity.contentLayout.scrollTo(-activity.scrollOffset, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setBackgroundColor(Color.rgb(0x22, 0x55, 0x99));
		Button menuButton = new Button(this);
		menuButton.setText(R.string.menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleContent();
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
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		titleBar.addView(reloadButton);
		root.addView(titleBar);

		contentLayout = new LayoutRelative(this);
		contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));
		root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		tabBar = new LinearLayout(this);
		tabBar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
		root.addView(tabBar);
		setContentView(root);

		ModulePage page = (ModulePage) getIntent().getSerializableExtra("ModulePage");
		if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.a(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"), page);
			contentLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			titleView.setText(page.title);
		}
		ActionResult form = (ActionResult) getIntent().getSerializableExtra("ApiFormShowList");
		if (form != null) {
			ActionView view = new ActionView(this);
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
			backKeyListener.onBack(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Shows the modules as tabs. */
	public void setTabs(ArrayList<ActionItem> items) {
		tabs = items;
		tabBar.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(items.get(i).title);
			tab.setTextSize(16);
			tab.setPadding(24, 24, 24, 24);
			tab.setOnClickListener(new ActivityTabClickListener(this, i));
			tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** The tab that shows the module, or -1. */
	public int findTab(int moduleId) {
		for (int i = 0; i < tabs.size(); i++) {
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
		if (index == currentTab && !reload) {
			return;
		}
		currentTab = index;
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.YELLOW : Color.WHITE);
		}
		ActionItem tab = tabs.get(index);
		titleView.setText(tab.title);
		contentLayout.removeAllViews();
		new ModulePageLoadTask(this, tab, "", -1, null, contentLayout, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
	}

	/** A touch on the content puts it back in place when it was moved aside. */
	public void onUserTouch() {
		if (scrollOffset != 0 && !scrolling) {
			toggleContent();
		}
	}

	/** Moves the content area aside by two thirds of its width, or back. */
	public void toggleContent() {
		int distance = scrollOffset == 0 ? contentLayout.getWidth() * 2 / 3 : -scrollOffset;
		if (distance != 0 && !scrolling) {
			new BaseActivityProgressTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -30 : 30 });
		}
	}

	/** Opens the action the id names; nothing when there is none. */
	public void openAction(String targetId, InnerItem innerItem) {
		if (targetId != null && !targetId.equals("")) {
			ActionItem item = new ActionItem();
			item.type = ActionLauncher.ACTION;
			item.actionId = Integer.parseInt(targetId);
			ActionLauncher.launch(this, item, innerItem);
		}
	}
}
