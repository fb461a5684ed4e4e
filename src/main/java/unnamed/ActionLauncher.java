package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.LayoutRelative;

/**
 * Opens what an action names, by its type.
 */
public final class ActionLauncher {
	/** A module page. */
	public static final int MODULE = 1;

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.type) {
		case MODULE:
			new ModulePageLoadTask(context, item, "", 0, innerItem, null, null).execute();
			break;
		case CART:
		case ORDER_CART:
		case ORDER_SUBMIT:
		case MY_ORDERS:
		case ORDER_DETAIL:
		case LOGISTIC:
			((Activity) context).startActivityForResult(new android.content.Intent(context,
					cn.ralrotra.client3201443.BaseActivity.class).putExtra("OrderAction", item), 60234);
			break;
		case 244:
		case 245:
			doOrderAction((Activity) context, item);
			break;
		case PAY:
			((Activity) context).startActivityForResult(new android.content.Intent(context,
					cn.ralrotra.client3201443.PaylistActivity.class).putExtra("ActionItem", item), 60234);
			break;
		default:
			showMessage((Activity) context, context.getString(R.string.str_unsupported_action), null);
		}
	}

	/**
	 * Opens the action with the flag added to its parameter; embedded in the container when one
	 * is given.
	 */
	public static void launchWithFlag(Context context, ActionItem item, String flag, InnerItem innerItem,
			LayoutRelative container) {
		new ModulePageLoadTask(context, item, flag, container == null ? 0 : -1, innerItem, container,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
	}

	public static void showMessage(Activity activity, String message, ActionInfo status) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, null).show();
	}

	/** The cart, the cart by seller, an order's submit, the user's orders, an order, its parcel; its pay. */
	public static final int ORDER_CART = 2440;
	public static final int ORDER_SUBMIT = 2441;
	public static final int MY_ORDERS = 2442;
	public static final int ORDER_DETAIL = 2443;
	public static final int LOGISTIC = 2446;
	public static final int PAY = 2447;
	public static final int CART = 2448;

	/** Builds the order screen the action names into the activity's content. */
	public static void showOrderView(cn.ralrotra.client3201443.BaseActivity activity, ActionItem item) {
		android.view.View view;
		switch (item.type) {
		case CART:
			view = new cn.ralrotra.client3201443.view.WeShopCartView(activity, item);
			break;
		case ORDER_CART:
			view = new cn.ralrotra.client3201443.view.WeShopOrderCartView(activity, item);
			break;
		case ORDER_SUBMIT:
			view = new cn.ralrotra.client3201443.view.WeShopOrderSubmitView(activity, item);
			break;
		case MY_ORDERS:
			view = new cn.ralrotra.client3201443.view.WeShopMyOrderView(activity, item);
			break;
		case ORDER_DETAIL:
			view = new cn.ralrotra.client3201443.view.WeShopOrderDetailPage(activity, item);
			break;
		default:
			view = new cn.ralrotra.client3201443.view.WeShopLogisticView(activity, item);
		}
		activity.titleView.setText(item.title);
		activity.contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Confirms (244) or resets (245) an order on the server, after asking when the action says so;
	 * the screen then loads again, or says why not.
	 */
	private static void doOrderAction(final Activity activity, final ActionItem item) {
		if (item.confirm) {
			new AlertDialog.Builder(activity).setTitle(item.title).setMessage(R.string.weshop_order_action_ask)
					.setPositiveButton(R.string.alert_dialog_ok, new android.content.DialogInterface.OnClickListener() {
						public void onClick(android.content.DialogInterface dialog, int which) {
							item.confirm = false;
							launch(activity, item, null);
						}
					}).setNegativeButton(R.string.alert_dialog_cancel, null).show();
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				ActionInfo status;
				try {
					status = ApiClient.doOrderAction(activity, item);
				} catch (Exception e) {
					status = new ActionInfo(ApiClient.failure(e.getMessage()).getElement("StatusInfo"));
				}
				final ActionInfo result = status;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (result.success) {
							((cn.ralrotra.client3201443.BaseActivity) activity).reloadCallback.onReload();
						} else {
							showMessage(activity, result.message, result);
						}
					}
				});
			}
		}).start();
	}
}
