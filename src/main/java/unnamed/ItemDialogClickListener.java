/*
 * Click handler for the choices of a result dialog. The first entries launch the result's actions,
 * and the entry right after them restarts the page's retry task.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private ActionInfo result;
	private Context context;
	private CharSequence[] items;

	public ItemDialogClickListener(CommodityDetailPageView pageView, ActionInfo result, Context context, CharSequence[] items) {
		this.view = pageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// the entries after the actions are the retry entry (if allowed) and the remaining dialog items
		if (which < this.result.actions.size()) {
			ActionLauncher.launch(this.context, this.result.actions.get(which), null);
		} else if ((which == this.result.actions.size()) && (!this.result.noRetry)) {
			// With two actions, which 0 and 1 launch them, 2 starts the retry task on a new thread
			// unless noRetry is set, and larger indices do nothing.
			new Thread(CommodityDetailPageView.getRetryTask(this.view)).start();
		}
	}
}
