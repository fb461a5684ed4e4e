/*
 * On a click, runs only the first of the group's actions through ActionView.runAction, using the
 * view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ActionView;

/**
 * Runs the group's first action with the view's own zid. The group must hold at least one action.
 */
public final class ActionGroupClickListener implements View.OnClickListener {

	private ActionGroup group;

	private ActionView actionView;

	public ActionGroupClickListener(ActionView actionView, ActionGroup group) {
		this.actionView = actionView;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		// The zid comes from the view's own action item, not from the group's action.
		ActionView.runAction(
				actionView,
				ActionView.getActivity(actionView),
				group.actions.get(0),
				ActionView.getActionItem(actionView).zid);
	}
}
