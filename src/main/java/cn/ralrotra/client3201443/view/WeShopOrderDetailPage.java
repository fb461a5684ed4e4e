/*
 * Shows one order's detail. The constructor builds a scrolling column of rows above a bar of
 * action buttons, hands this page to an OrderDetailLoader and starts that loader on a new thread.
 * showDetail posts its work to the page's handler, so the rebuild runs on the thread that made the
 * page; it clears both containers and refills them from a WeShopOrderDetailAdapter and from the
 * detail's actions. The activity's reload callback and result listener are both pointed at this
 * page. The static accessors are how the loader and listener classes reach and replace the page's
 * detail, handler and activity.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResetListener;
import unnamed.PageReloadCallback;
import unnamed.WeShopOrderData;
import unnamed.WeShopOrderDetailAdapter;

/**
 * An order: its goods rows with their actions, the receiver and price, and below the actions its
 * state allows (the first, and the second as reset). It loads again after its actions and a pay.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private WeShopOrderData detail;
	/**
	 * Bound to the thread that constructs the page, normally the UI thread, so posts made from
	 * loader threads run there.
	 */
	private Handler handler = new Handler();
	private OrderDetailLoader loader;
	private LinearLayout rows;
	private LinearLayout actionBar;

	public WeShopOrderDetailPage(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(activity);
		rows = new LinearLayout(activity);
		rows.setOrientation(VERTICAL);
		scroll.addView(rows);
		// A height of 0 with weight 1 gives the scroll view all the space the action bar leaves,
		// so the bar stays at the bottom.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		actionBar = new LinearLayout(activity);
		addView(actionBar);
		loader = new OrderDetailLoader(this);
		// Replaces any reload callback the activity held; each reload runs the same loader
		// instance on a new thread.
		activity.reloadCallback = new PageReloadCallback() {
			public void onReload() {
				new Thread(loader).start();
			}
		};
		activity.activityResultListener = new OrderDetailActivityResultListener(this);
		// The first load starts as soon as the page is built; rows and buttons stay empty until
		// showDetail runs.
		new Thread(loader).start();
	}

	/** Shows the loaded detail; called off the UI thread, so the update is posted. */
	public void showDetail() {
		handler.post(new Runnable() {
			public void run() {
				// Clearing first keeps repeated loads from stacking rows on top of the old ones.
				rows.removeAllViews();
				WeShopOrderDetailAdapter adapter = new WeShopOrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail);
				for (int i = 0; i < adapter.getCount(); i++) {
					// Each adapter view is built fresh with a null convertView, because the rows
					// sit in a plain LinearLayout with no recycling.
					rows.addView(adapter.getView(i, null, rows));
				}
				actionBar.removeAllViews();
				// At most two actions get buttons; with three actions, only indexes 0 and 1 are
				// shown.
				for (int i = 0; i < detail.actions.size() && i < 2; i++) {
					ActionItem item = detail.actions.get(i);
					Button button = new Button(activity);
					button.setText(item.title);
					// The second button always resets, whatever its type; the type check only
					// applies to the first button.
					if (i == 1) {
						button.setOnClickListener(new OrderDetailResetListener(WeShopOrderDetailPage.this));
					} else if (item.type == 244) {
						button.setOnClickListener(new OrderDetailConfirmListener(WeShopOrderDetailPage.this, item));
					} else {
						button.setOnClickListener(new OrderDetailActionListener(WeShopOrderDetailPage.this, item));
					}
					actionBar.addView(button);
				}
			}
		});
	}

	/**
	 * The dialog's OK button runs an OrderDetailDismissListener bound to the given page.
	 */
	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, new OrderDetailDismissListener(page)).show();
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static ActionItem getAction(WeShopOrderDetailPage page) {
		return page.action;
	}

	public static WeShopOrderData getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, WeShopOrderData detail) {
		page.detail = detail;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static OrderDetailLoader getLoader(WeShopOrderDetailPage page) {
		return page.loader;
	}
}
