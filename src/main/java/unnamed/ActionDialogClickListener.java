/*
 * Maps a dialog item index to an action: indexes below the action count launch that action, the
 * next index starts a retry, and the final item finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {
	private ActionView actionView;

	private ActionInfo source;

	private CharSequence[] items;

	public ActionDialogClickListener(ActionView actionView, ActionInfo source, CharSequence[] items) {
		this.actionView = actionView;
		this.source = source;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With three actions, which 0 to 2 launch the matching action with no extra data.
		if (which < source.actions
				.size()) {
			ActionLauncher
					.launch(ActionView
							.getActivity(actionView), source.actions
							.get(which), null);
			return;
		}

		// With noRetry set, this index falls through to the last-item check below.
		if (which == source.actions
				.size() && !source.noRetry) {
			{
				ActionView
						.getProgressDialog(actionView)
						.show();
				new Thread(
						ActionView
								.getRetryRunnable(actionView))
						.start();
				return;
			}
		}

		if (which == items.length - 1) {
			ActionView
					.getActivity(actionView)
					.finish();
		}
	}
}
