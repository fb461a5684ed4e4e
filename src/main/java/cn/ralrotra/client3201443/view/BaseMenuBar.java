/*
 * A slide-in side menu for a BaseActivity. Its list is rebuilt each time it opens: four fixed
 * entries, then the activity's current tabs. toggleMenu starts a 300 ms horizontal slide and asks
 * the activity to move its content at the same moment. The animation listeners then update
 * menuShown, visibility and the animating flag through the static setters.
 */
package cn.ralrotra.client3201443.view;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuShowAnimationListener;

/**
 * The side menu of a BaseActivity: home, list, settings and about, then the screen's modules. It
 * slides in from the left while the content moves aside, and out again.
 */
public class BaseMenuBar extends LinearLayout {
	private BaseActivity activity;
	private ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private MenuItemAdapter adapter;
	private boolean menuShown;
	/**
	 * While true, toggleMenu does nothing, so a second tap during a slide cannot start an opposing
	 * animation.
	 */
	private boolean animating;

	public BaseMenuBar(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.rgb(0x30, 0x30, 0x38));
		TextView header = new TextView(activity);
		header.setText(R.string.menu);
		header.setTextColor(Color.WHITE);
		header.setTextSize(18);
		header.setPadding(24, 24, 24, 24);
		header.setOnClickListener(new MenuBarClickListener(this));
		addView(header);
		ListView list = new ListView(activity);
		adapter = new MenuItemAdapter(this, activity, items, activity.getString(R.string.menu));
		list.setAdapter(adapter);
		addView(list);
		// The bar starts out hidden and off the layout until the first toggle.
		setVisibility(GONE);
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.activity.imageLoader;
	}

	/** The activity shows the list of modules. */
	public static BaseActivity getListCallback(BaseMenuBar menuBar) {
		return menuBar.activity;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	/**
	 * Keeps the flag and the visibility in step; a hidden bar is GONE, so it takes no space.
	 */
	public static void setMenuShown(BaseMenuBar menuBar, boolean shown) {
		menuBar.menuShown = shown;
		menuBar.setVisibility(shown ? VISIBLE : GONE);
	}

	/**
	 * Opening rebuilds the list, so tabs added to the activity since the last opening appear.
	 */
	public void toggleMenu() {
		if (animating) {
			return;
		}
		Animation animation;
		if (menuShown) {
			// Slides from its place to one full width of itself to the left; the vertical position
			// stays fixed.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			items.clear();
			// The four fixed entries carry only a menuType, in this order, ahead of the tabs.
			for (int type : new int[] { 100, 102, 101, 105 }) {
				ActionItem item = new ActionItem();
				item.menuType = type;
				items.add(item);
			}
			items.addAll(activity.tabs);
			adapter.notifyDataSetChanged();
			// Made visible before the animation starts, so the slide-in is drawn from its first
			// frame.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(300);
		startAnimation(animation);
		// The content is toggled in both directions at the same moment the menu animation starts.
		activity.toggleContent();
	}
}
