package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.R;
import android.content.Intent;
import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;
import cn.ralrotra.client3201443.view.WeShopUserInfoView;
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
		case 200009:
		case 241:
		case WeShopUserInfoView.FRIEND_NEWS:
		case WeShopUserInfoView.MESSAGES:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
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
	/** Builds the screen the action names into the activity's content. */
	public static void showView(BaseActivity activity, ActionItem item) {
		RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		if (item.type == 200009) {
			WeShopUserInfoView view = new WeShopUserInfoView(activity);
			UserInfoResultListener listener = new UserInfoResultListener(view);
			view.a(activity, item.type, listener);
			activity.contentLayout.addView(view, fill);
			new Thread(new UserInfoFetchTask(listener)).start();
		} else if (item.type == 241) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(activity);
			view.a(activity);
			activity.contentLayout.addView(view, fill);
		} else if (item.type == WeShopUserInfoView.FRIEND_NEWS) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(activity);
			view.a(activity);
			activity.contentLayout.addView(view, fill);
		} else if (item.type == WeShopUserInfoView.MESSAGES) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(activity);
			view.a(activity, item.params.startsWith("&") ? item.params.substring(1) : item.params);
			activity.contentLayout.addView(view, fill);
		}
	}
}
