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
		case ACTION:
			new ActionExecuteTask(context, item, "", 0, 0, innerItem, null, null).execute();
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

	/** An action's form. */
	public static final int ACTION = 6;
}
