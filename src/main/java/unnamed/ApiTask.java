/*
 * Adds no behaviour to ActionTask: every constructor argument goes straight to the superclass, so
 * it behaves exactly like an ActionTask.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.component.LayoutRelative;

/**
 * The ActionTask under another name.
 */
public class ApiTask extends ActionTask {
	public ApiTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		super(context, action, mode, innerItem, container, params);
	}
}
