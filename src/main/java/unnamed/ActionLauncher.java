/*
 * Maps an action's numeric type to what shows it. launch starts an activity, a load task, a form
 * task or an order request. buildListView, fillContent, showView and showOrderView build the view
 * for a type into a BaseActivity's content. showMessage shows a status with its actions as buttons
 * that call launch again. Most screens are the same BaseActivity, told apart by the extra key
 * (ActionItem, ListAction or OrderAction) and by the item's type. Constants are declared between
 * the methods, but all of them are compile-time values that work as switch cases.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.MyCouponActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;
import cn.ralrotra.client3201443.view.WeShopUserInfoView;
import cn.ralrotra.client3201443.component.LayoutRelative;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressMgtView;

/**
 * Opens what an action names, by its type.
 */
public final class ActionLauncher {
	/** A module page. */
	public static final int MODULE = 1;
	/** The user's coupons (MyCouponActivity). */
	public static final int MY_COUPONS = 200013;

	/**
	 * Unknown types fall to default and show the unsupported message. The cases that cast context
	 * to Activity need an Activity, or a ClassCastException follows.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		switch (item.type) {
		case MODULE:
			// The same task as launchWithFlag, with an empty flag, position 0 and no container.
			new ModulePageLoadTask(context, item, "", 0, innerItem, null, null).execute();
			break;
		// Type 280 opens BaseActivity with the item, like the shop types below.
		case 280:
			context.startActivity(new android.content.Intent(context,
					cn.ralrotra.client3201443.BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 281:
			// sourceId must hold a plain integer, or parseInt throws NumberFormatException here.
			new AroundShopDetailTask(context, item, 0, Integer.parseInt(item.sourceId), innerItem, null, null).execute();
			break;
		case FULL_LIST:
		case IMAGE_LIST:
		case GRID_LIST:
		case REMOVABLE_LIST:
			// These use the ListAction extra, and buildListView is the chooser for these four
			// types.
			context.startActivity(new android.content.Intent(context, cn.ralrotra.client3201443.BaseActivity.class)
					.putExtra("ListAction", item));
			break;
		// 200004 and 213 are the address types that fillContent builds.
		case 200004:
		case 213:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		// MY_COUPONS opens its own activity and passes nothing of the item.
		case MY_COUPONS:
			context.startActivity(new Intent(context, MyCouponActivity.class));
			break;
		// fillContent passes these types on to showView, which builds them.
		case 200009:
		case 241:
		case WeShopUserInfoView.FRIEND_NEWS:
		case WeShopUserInfoView.MESSAGES:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		// Content, web, weibo and person pages all open BaseActivity with the ActionItem extra.
		case CONTENT:
		case WEB_PAGE:
		case WEIBO_DETAIL:
		case PERSON_DETAIL:
			context.startActivity(new android.content.Intent(context,
					cn.ralrotra.client3201443.BaseActivity.class).putExtra("ActionItem", item));
			break;
		case WEB_MODE:
			// HTML-mode apps load through WebModeLoadTask instead of an activity.
			new WebModeLoadTask(context, item).execute();
			break;
		case SHOP_HOME:
		case SHOP_PAGE:
		case GOODS_DETAIL:
		case COMMENTS:
		case COMMENT_APPROVAL:
		case ALBUM:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			context.startActivity(intent);
			break;
		// The order screens use the OrderAction extra and request code 60234, which PAY below also
		// uses.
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
			// Order actions run in this class, without opening a screen.
			doOrderAction((Activity) context, item);
			break;
		case PAY:
			((Activity) context).startActivityForResult(new android.content.Intent(context,
					cn.ralrotra.client3201443.PaylistActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case ACTION:
			new ActionExecuteTask(context, item, "", 0, 0, innerItem, null, null).execute();
			break;
		case IMAGE_VIEWER:
			// Only sourceId goes to the viewer, not the whole item.
			context.startActivity(new Intent(context, cn.ralrotra.client3201443.ImageViewerActivity.class)
					.putExtra("SourceID", item.sourceId));
			break;
		case MEDIA:
			context.startActivity(new Intent(context, cn.ralrotra.client3201443.MediaPlayerActivity.class)
					.putExtra("ActionItem", item));
			break;
		case MAP_CARD:
			context.startActivity(new Intent(context, cn.ralrotra.client3201443.MapCardActivity.class)
					.putExtra("ActionItem", item));
			break;
		case MAP_LIST:
			context.startActivity(new Intent(context, cn.ralrotra.client3201443.view.CListMapView.class)
					.putExtra("ActionItem", item));
			break;
		case GMAP_LIST:
			context.startActivity(new Intent(context, cn.ralrotra.client3201443.view.CListGMapView.class)
					.putExtra("ActionItem", item));
			break;
		case SHAKE:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		default:
			// The context must be an Activity for the message dialog.
			showMessage((Activity) context, context.getString(R.string.str_unsupported_action), null);
		}
	}

	/**
	 * Opens the action with the flag added to its parameter; embedded in the container when one
	 * is given.
	 */
	public static void launchWithFlag(Context context, ActionItem item, String flag, InnerItem innerItem,
			LayoutRelative container) {
		// Position -1 when embedding in a container, 0 otherwise; the page is laid out to fill the
		// container.
		new ModulePageLoadTask(context, item, flag, container == null ? 0 : -1, innerItem, container,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
	}

	/** The message with OK, and a button for each action of the status. */
	public static void showMessage(final Activity activity, String message, ActionInfo status) {
		// The button column is the dialog's own view. Buttons added after show therefore still
		// appear, and each one can dismiss the dialog built before them.
		android.widget.LinearLayout buttons = new android.widget.LinearLayout(activity);
		buttons.setOrientation(android.widget.LinearLayout.VERTICAL);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setView(buttons).setPositiveButton(R.string.alert_dialog_ok, null).show();
		// A null status gives a plain message with only OK.
		for (int i = 0; status != null && i < status.actions.size(); i++) {
			final ActionItem action = status.actions.get(i);
			android.widget.Button button = new android.widget.Button(activity);
			button.setText(action.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// Each button closes the dialog, then launches its own action with no inner
					// item.
					launch(activity, action, null);
				}
			});
			buttons.addView(button);
		}
	}

	/** Lists: paged list or grid, image list, grid of images, list with removable rows. */
	public static final int FULL_LIST = 271;
	public static final int IMAGE_LIST = 272;
	public static final int GRID_LIST = 273;
	public static final int REMOVABLE_LIST = 274;

	/** The list screen a list action names, for BaseActivity's content. */
	public static android.view.View buildListView(cn.ralrotra.client3201443.BaseActivity activity, ActionItem item) {
		// FULL_LIST and any other type get CListFullView.
		switch (item.type) {
		case IMAGE_LIST:
			return new cn.ralrotra.client3201443.view.MListView(activity, item);
		case GRID_LIST:
			return new cn.ralrotra.client3201443.view.CListGridImgTxtView(activity, item);
		case REMOVABLE_LIST:
			return new cn.ralrotra.client3201443.view.CListView(activity, item);
		default:
			return new cn.ralrotra.client3201443.view.CListFullView(activity, item);
		}
	}

	/**
	 * Builds the view the action names into the screen's content: 200004 the receiver addresses,
	 * or the one the intent carries; 213 the address form.
	 */
	public static void fillContent(BaseActivity activity, ActionItem item) {
		Intent intent = activity.getIntent();
		View view = null;
		// The ReceiverInfo check comes first: a 200004 action carrying an address shows that
		// address, and one without an address shows the address list.
		if (item.type == 200004 && intent.hasExtra("ReceiverInfo")) {
			WeShopReceiverAddressDetailView detail = new WeShopReceiverAddressDetailView(activity);
			detail.init(activity, (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
			view = detail;
		} else if (item.type == 200004) {
			WeShopReceiverAddressMgtView list = new WeShopReceiverAddressMgtView(activity);
			list.init(activity);
			view = list;
		} else if (item.type == 213) {
			WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(activity);
			// IsModify is false when absent, and a missing ReceiverInfo extra reaches init as
			// null.
			form.init(activity, intent.getBooleanExtra("IsModify", false), (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
			view = form;
		}
		// Only the three address cases fill view; the content gets it at full size.
		if (view != null) {
			activity.contentLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		} else {
			// Every other type goes to showView.
			showView(activity, item);
		}
	}

	/** Builds the screen the action names into the activity's content. */
	public static void showView(BaseActivity activity, ActionItem item) {
		// One full-size layout is shared by whichever branch runs.
		RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Types that none of these branches match leave the content empty.
		if (item.type == 200009) {
			WeShopUserInfoView view = new WeShopUserInfoView(activity);
			UserInfoResultListener listener = new UserInfoResultListener(view);
			// The same listener object goes to init and to UserInfoFetchTask.
			view.init(activity, item.type, item.params, listener);
			activity.contentLayout.addView(view, fill);
			new Thread(new UserInfoFetchTask(listener)).start();
		} else if (item.type == 241) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(activity);
			view.init(activity);
			activity.contentLayout.addView(view, fill);
		} else if (item.type == WeShopUserInfoView.FRIEND_NEWS) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(activity);
			view.init(activity);
			activity.contentLayout.addView(view, fill);
		} else if (item.type == WeShopUserInfoView.MESSAGES) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(activity);
			// A leading '&' is dropped, so "&ToUid=7" becomes "ToUid=7"; params without one pass
			// through as they are.
			view.init(activity, item.params.startsWith("&") ? item.params.substring(1) : item.params);
			activity.contentLayout.addView(view, fill);
		} else if (item.type == SHAKE) {
			// Shake also sets the title from the item.
			activity.titleView.setText(item.title);
			activity.contentLayout.addView(new cn.ralrotra.client3201443.view.CShakeView(activity, item), fill);
		} else if (item.type == MY_ORDERS) {
			// Of the order types, only MY_ORDERS is handled here, through showOrderView.
			showOrderView(activity, item);
		}
	}

	/** A content page, an html-mode app, a weibo's detail, a person's detail, a web page. */
	public static final int CONTENT = 20401;
	public static final int WEB_MODE = 20402;
	public static final int WEIBO_DETAIL = 20403;
	public static final int PERSON_DETAIL = 20404;
	public static final int WEB_PAGE = 20405;
	/** The shop's screens, shown in BaseActivity. */
	public static final int SHOP_HOME = 200010;
	public static final int SHOP_PAGE = 200101;
	public static final int GOODS_DETAIL = 200102;
	public static final int COMMENTS = 200103;
	public static final int COMMENT_APPROVAL = 222;
	public static final int ALBUM = 200104;
	/** A shop's pictures, opened from its page with the pictures as an extra. */
	public static final int PICTURES = 200002;
	/** The cart, the cart by seller, an order's submit, the user's orders, an order, its parcel; its pay. */
	public static final int ORDER_CART = 2440;
	public static final int ORDER_SUBMIT = 2441;
	public static final int MY_ORDERS = 232;
	public static final int ORDER_DETAIL = 2443;
	public static final int LOGISTIC = 2446;
	public static final int PAY = 2447;
	public static final int CART = 2448;

	/** Builds the order screen the action names into the activity's content. */
	public static void showOrderView(cn.ralrotra.client3201443.BaseActivity activity, ActionItem item) {
		android.view.View view;
		// LOGISTIC and any unmatched type get the logistic view.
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
		// When confirm is set, the user is asked first. OK clears the flag and calls launch again,
		// which reaches this method through case 244/245 and goes straight to the request. The
		// flag stays cleared on this item afterwards.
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
		// The request runs on its own thread, and its outcome is handled on the UI thread.
		new Thread(new Runnable() {
			public void run() {
				ActionInfo status;
				try {
					status = ApiClient.doOrderAction(activity, item);
				} catch (Exception e) {
					// A thrown exception becomes a failure status built from its message, so the
					// UI step always gets a status.
					status = new ActionInfo(ApiClient.failure(e.getMessage()).getElement("StatusInfo"));
				}
				final ActionInfo result = status;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Success reloads through the activity's reloadCallback, which requires
						// activity to be a BaseActivity with that callback set.
						if (result.success) {
							((cn.ralrotra.client3201443.BaseActivity) activity).reloadCallback.onReload();
						} else {
							// Failure shows the status message with its actions as buttons.
							showMessage(activity, result.message, result);
						}
					}
				});
			}
		}).start();
	}
	/** An action's form. */
	public static final int ACTION = 6;
	/** An image set's viewer, a media player, a place's card, the map lists (Baidu, Google), shake. */
	public static final int IMAGE_VIEWER = 20501;
	public static final int MEDIA = 20502;
	public static final int MAP_CARD = 20503;
	public static final int MAP_LIST = 20504;
	public static final int GMAP_LIST = 20505;
	public static final int SHAKE = 20506;
}
