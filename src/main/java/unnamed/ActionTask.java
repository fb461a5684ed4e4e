/*
 * Does no background work and only defers opening BaseActivity until onPostExecute runs on the UI
 * thread. The action and the inner item travel as serializable extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.LayoutRelative;

/**
 * Opens the action's screen: mode 0 starts it, 1 starts it for a result (request 60234), which
 * comes back to the opening screen's result listener.
 */
public class ActionTask extends AsyncTask<Object, Object, Object> {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;

	public ActionTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Returning at once means onPostExecute follows right after execute, with a null result it
		// ignores.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("InnerItem", innerItem);
		// A mode other than 0 or 1 opens nothing. Mode 1 casts the context, so it must then be an
		// Activity.
		if (mode == 0) {
			context.startActivity(intent);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
