/*
 * Handles a choice in the content status dialog, whose entries are the status's actions followed
 * by an optional Retry. A choice either runs the chosen action or reloads the content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ContentStatusDialogListener implements DialogInterface.OnClickListener {

	private ActionInfo actionInfo;
	private Context context;
	private CharSequence[] items;
	private ContentShowView view;

	public ContentStatusDialogListener(ContentShowView view,
			ActionInfo actionInfo, Context context, CharSequence[] items) {
		this.view = view;
		this.actionInfo = actionInfo;
		this.context = context;
		this.items = items;
	}

	/**
	 * Example: with two actions, which 0 and 1 run those actions, and 2 reloads unless noRetry is
	 * set. Any higher index does nothing.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count run that action. The index one past it is Retry, shown
		// only when noRetry is false.
		if (which < this.actionInfo.actions.size())
			ItemActions.doAction(this.context,
					this.actionInfo.actions.get(which),
					null);
		else if ((which == this.actionInfo.actions.size())
				&& (!this.actionInfo.noRetry)) {
			// Content loads on a new thread, not the dialog's thread.
			new Thread(view.loadContent).start();
		}
	}

}
