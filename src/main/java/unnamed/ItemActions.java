/*
 * doAction passes all three arguments through unchanged, so its behavior is exactly that of
 * ActionLauncher.launch.
 */
package unnamed;

import android.content.Context;

/**
 * Another name of ActionLauncher.launch.
 */
public final class ItemActions {
	public static void doAction(Context context, ActionItem item, InnerItem innerItem) {
		ActionLauncher.launch(context, item, innerItem);
	}
}
