/*
 * Handles a choice in the action dialog built from a page result. An index below the action count
 * launches that action. The index just after the last action restarts the page loader on a new
 * thread, unless the result rules out retry. Any higher index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	
	private ModulePageView view;
	
	private ActionInfo pageResult;
	
	private Context context;
	
	private CharSequence[] items;
	
	public ModulePageItemClickListener(ModulePageView view, ActionInfo pageResult, Context context, CharSequence[] items) {
		this.view = view;
		this.pageResult = pageResult;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
		// Example: with three actions, indexes 0 to 2 launch actions and index 3 is retry.
		if (which < pageResult.actions.size()) {
			ActionLauncher.launch(context, this.pageResult.actions.get(which),
					null);
		} else if (which == pageResult.actions.size() && !pageResult.noRetry) {
			// the entry after the actions is the retry item
			new Thread(ModulePageView.getLoader(view))
					.start();
		}
	}
}
