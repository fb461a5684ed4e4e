/*
 * Wraps one activity: activity and context start as the same instance, but they are separate
 * public fields, so either may be reassigned.
 */
package unnamed;

import cn.ralrotra.client3201443.BaseActivity;

/**
 * What a rendered item needs to open its action.
 */
public final class ItemHolder {
	public BaseActivity activity;
	public BaseActivity context;

	public ItemHolder(BaseActivity activity) {
		this.activity = activity;
		this.context = activity;
	}
}
