/*
 * Builds the user page in code inside a scroll view: a header of avatar, name and a more button, a
 * loading line, five order filters each with a hidden red badge, a friend-news row and a hidden
 * latest-news line. init also makes the caller's UserInfoResultListener the activity's result
 * listener and starts OrderCountFetchTask on its own thread. The many listener and task classes
 * are given this view and reach its widgets and state through the static getters and setters.
 * showUser fills the name, posts the avatar loading and slides the header in; reloadOrderCounts
 * fetches the counts again.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.RoundImageView;
import unnamed.ActionLauncher;
import unnamed.DisplayUtil;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.FriendDynamicItem;
import unnamed.HeaderSlideTask;
import unnamed.OpenPersonalCenterClickListener;
import unnamed.OrderCountFetchTask;
import unnamed.ShowOptionListListener;
import unnamed.UserDetail;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoItemClickListener;
import unnamed.UserInfoResultListener;

/**
 * The user page: avatar and name, the order filters with their counts, the user's rows and the
 * user's latest news.
 */
public class WeShopUserInfoView extends LinearLayout {
	/**
	 * The action types of the user page's friends' news row and of messages, which the personal
	 * centre's rows open with their partner (ToUid).
	 */
	public static final int FRIEND_NEWS = 200301;
	public static final int MESSAGES = 200302;

	private BaseActivity activity;
	private UserDetail detail;
	/**
	 * Starts as the type init was given and can be changed later through setActionId.
	 */
	private int actionId;
	private String params;
	private RoundImageView avatarView;
	private TextView nameView;
	private TextView countLoadingView;
	/**
	 * One badge per filter, in the same order as the labels and listeners built in init.
	 */
	private TextView[] badges = new TextView[5];
	private TextView latestView;
	private LinearLayout header;

	/**
	 * Leaves the view empty; init must be called before it is shown or any getter is used.
	 */
	public WeShopUserInfoView(Context context) {
		super(context);
	}

	/**
	 * Builds the page for the action (its params name a person, e.g. "&hpUid=42", or none for the
	 * logged-in user), hears the results that come back, and asks for the order counts.
	 */
	public void init(BaseActivity activity, int type, String params, UserInfoResultListener listener) {
		this.activity = activity;
		this.actionId = type;
		this.params = params;
		// Replaces whatever result listener the activity held before.
		activity.activityResultListener = listener;
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(VERTICAL);
		scroll.addView(content);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		header = new LinearLayout(activity);
		// The avatar is a 70 dp square; the same 70 dp is the distance the header slides in
		// showUser.
		int size = DisplayUtil.dipToPx(activity, 70);
		avatarView = new RoundImageView(activity, null);
		avatarView.setBackgroundColor(Color.LTGRAY);
		avatarView.setOnClickListener(new OpenPersonalCenterClickListener(this));
		header.addView(avatarView, new LayoutParams(size, size));
		nameView = new TextView(activity);
		nameView.setTextSize(20);
		header.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button more = new Button(activity);
		more.setText(R.string.weshop_user_more);
		more.setOnClickListener(new ShowOptionListListener(this));
		header.addView(more);
		content.addView(header);

		countLoadingView = new TextView(activity);
		countLoadingView.setText(R.string.loading);
		content.addView(countLoadingView);
		LinearLayout filters = new LinearLayout(activity);
		// Index i ties label i to listener i and to badges[i], which the badge getters read as 0
		// to 4; the fifth slot is filter 6, so the order is not numeric.
		int[] labels = { R.string.weshop_order_filter3, R.string.weshop_order_filter4, R.string.weshop_order_filter5,
				R.string.weshop_order_filter8, R.string.weshop_order_filter6 };
		View.OnClickListener[] listeners = { new FilterType3ClickListener(this), new FilterType4ClickListener(this),
				new FilterType5ClickListener(this), new FilterType8ClickListener(this), new UserInfoFilterClickListener(this) };
		for (int i = 0; i < 5; i++) {
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(VERTICAL);
			TextView label = new TextView(activity);
			label.setText(labels[i]);
			label.setOnClickListener(listeners[i]);
			cell.addView(label);
			badges[i] = new TextView(activity);
			badges[i].setTextColor(Color.RED);
			// Badges stay hidden until something sets a count on them.
			badges[i].setVisibility(GONE);
			cell.addView(badges[i]);
			filters.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		content.addView(filters);

		// FRIEND_NEWS is the type that launch and showView route to the friend news screen.
		addRow(content, R.string.weshop_friend_news, FRIEND_NEWS);
		latestView = new TextView(activity);
		latestView.setVisibility(GONE);
		content.addView(latestView);

		// The counts are fetched off the UI thread, so building the page does not wait for the
		// network.
		new Thread(new OrderCountFetchTask(this)).start();
	}

	private void addRow(LinearLayout content, int text, int type) {
		TextView row = new TextView(activity);
		row.setText(text);
		row.setTextSize(18);
		row.setPadding(0, 16, 0, 16);
		// Each row carries its own action type for UserInfoActionClickListener.
		row.setOnClickListener(new UserInfoActionClickListener(this, type));
		content.addView(row);
	}

	/** Shows the entry with its first linked item; a click opens that item's action. */
	public void showItem(FriendDynamicItem item, FriendDynamicItem.Content content) {
		// Example: name "Ann", text "hi" and a first item titled "Bag" give "Ann: hi - Bag"; with
		// no items only "Ann: hi" shows, and no click listener is set.
		latestView.setText(item.name + ": " + item.text + (content.items.size() > 0 ? " - " + content.items.get(0).title : ""));
		if (content.items.size() > 0) {
			// The listener is given the whole entry, not just its first item.
			latestView.setOnClickListener(new UserInfoItemClickListener(this, item));
		}
	}

	public static void setActionId(WeShopUserInfoView v, int actionId) {
		v.actionId = actionId;
	}

	public static int getActionId(WeShopUserInfoView v) {
		return v.actionId;
	}

	/** Shows the user and slides the header in. */
	public static void showUser(WeShopUserInfoView v, UserDetail detail) {
		v.detail = detail;
		v.nameView.setText(detail.name);
		// Posted to the view's queue, so the avatar loader runs after this method returns.
		v.post(new UserInfoAvatarLoader(v));
		int distance = DisplayUtil.dipToPx(v.activity, 70);
		// The header first jumps 70 dp off to the side. HeaderSlideTask is then given that
		// distance and a step of -10 px; moveBy is the call that scrolls the header by such a
		// step.
		v.header.scrollTo(distance, 0);
		new HeaderSlideTask(v).execute(distance, -10);
	}

	public static void moveBy(WeShopUserInfoView v, int step) {
		v.header.scrollBy(step, 0);
	}

	/** Says the message on the screen's thread. */
	public static void showMessage(WeShopUserInfoView v, final BaseActivity activity, final String message) {
		// Posts to the activity's UI thread, so background fetch threads can call this directly.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ActionLauncher.showMessage(activity, message, null);
			}
		});
	}

	public static UserDetail getDetail(WeShopUserInfoView v) {
		return v.detail;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView v) {
		return v.avatarView;
	}

	/** The order counts again, when the orders come back. */
	public static void reloadOrderCounts(WeShopUserInfoView v) {
		// Starts a new fetch thread each time it is called; nothing here stops two fetches from
		// running at once.
		new Thread(new OrderCountFetchTask(v)).start();
	}

	public static TextView getCountLoadingView(WeShopUserInfoView v) {
		return v.countLoadingView;
	}

	public static TextView getLatestView(WeShopUserInfoView v) {
		return v.latestView;
	}

	public static TextView getToPayBadge(WeShopUserInfoView v) {
		// Each badge getter returns a fixed slot of badges: slots 0 to 3 sit under filters 3, 4, 5
		// and 8, and slot 4 sits under filter 6.
		return v.badges[0];
	}

	public static TextView getToShipBadge(WeShopUserInfoView v) {
		return v.badges[1];
	}

	public static TextView getToReceiveBadge(WeShopUserInfoView v) {
		return v.badges[2];
	}

	public static TextView getToReviewBadge(WeShopUserInfoView v) {
		return v.badges[3];
	}

	public static TextView getAllOrdersBadge(WeShopUserInfoView v) {
		return v.badges[4];
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static String getParams(WeShopUserInfoView v) {
		return v.params;
	}

	public static String getHideAccountFlag(WeShopUserInfoView v) {
		// Returns an empty string until showUser has stored a detail.
		return v.detail == null ? "" : v.detail.hideAccount;
	}
}
