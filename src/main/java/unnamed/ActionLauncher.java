package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.BaseActivity;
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

	/** The shop's screens, shown in BaseActivity. */
	public static final int SHOP_HOME = 200010;
	public static final int SHOP_PAGE = 200101;
	public static final int GOODS_DETAIL = 200102;
	public static final int COMMENTS = 200103;
	public static final int COMMENT_APPROVAL = 222;
	public static final int ALBUM = 200104;
	/** A shop's pictures, opened from its page with the pictures as an extra. */
	public static final int PICTURES = 200002;
}
