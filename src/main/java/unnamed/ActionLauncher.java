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
		case 280:
			context.startActivity(new android.content.Intent(context,
					cn.ralrotra.client3201443.BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 281:
			new AroundShopDetailTask(context, item, 0, Integer.parseInt(item.sourceId), innerItem, null, null).execute();
			break;
		case FULL_LIST:
		case IMAGE_LIST:
		case GRID_LIST:
		case REMOVABLE_LIST:
			context.startActivity(new android.content.Intent(context, cn.ralrotra.client3201443.BaseActivity.class)
					.putExtra("ListAction", item));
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

	/** Lists: paged list or grid, image list, grid of images, list with removable rows. */
	public static final int FULL_LIST = 271;
	public static final int IMAGE_LIST = 272;
	public static final int GRID_LIST = 273;
	public static final int REMOVABLE_LIST = 274;

	/** The list screen a list action names, for BaseActivity's content. */
	public static android.view.View buildListView(cn.ralrotra.client3201443.BaseActivity activity, ActionItem item) {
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
}
