/*
 * Runs an action request on a background thread while a progress dialog shows, then acts on the
 * result on the UI thread. On success it either opens BaseActivity, passing the result and the
 * action's identifiers as intent extras, or builds an ActionView inside the given container. On
 * failure it shows the server's message, or a load-failed text when nothing came back. The dialog
 * is shown in the constructor and dismissed at the end of onPostExecute, so it stays up until the
 * task has run and posted back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.LayoutRelative;
import cn.ralrotra.client3201443.view.ActionView;

public final class ActionExecuteTask extends AsyncTask<Object, Object, Object> {
	/**
	 * Stays null unless fetchResult succeeds. onPostExecute reads this field rather than its
	 * argument, so a failed fetch leads to the load-failed message.
	 */
	private ActionResult result;
	private ActionItem action;
	private Intent intent;
	private ProgressDialogHelper progressDialog;
	private String param;
	private Context context;
	/**
	 * Chooses the outcome: 0 starts BaseActivity and 1 starts it for a result. Any other
	 * non-negative value builds the intent but starts nothing, and a negative value builds an
	 * ActionView inside container.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int shareType;

	public ActionExecuteTask(Context context, ActionItem action,
			String param, int shareType, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.param = param;
		this.progressDialog = ProgressDialogHelper.create(context);
		this.progressDialog.show();
	}

	/**
	 * The caller's param is appended directly onto the action's actionParam string. Any exception
	 * is printed and swallowed, which leaves result null.
	 */
	private ActionResult fetchResult() {
		try {
			this.result = ApiClient.fetchAction(this.context, this.action.zid,
					this.action.actionId, this.action.sourceId,
					this.action.actionParam + this.param, this.action, false);
			return this.result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}

	protected final void onPostExecute(Object fetched) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent
							.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID",
							this.action.sourceId);
					this.intent
							.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);
					// Without keepHistory the opened screen is not kept in the back stack once the
					// user leaves it; setFlags replaces any flags set before.
					if (!this.action.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// Inline mode needs non-null layoutParams and container, and a context that is
					// a BaseActivity, because of the cast in bind.
					ActionView view = new ActionView(this.context);
					view.setLayoutParams(this.layoutParams);

					view.bind((BaseActivity) this.context, this.action,
							this.result,0);
					this.container.addView(view);
				}
			} else {
				// Both message paths cast context to Activity, so this task needs an Activity
				// context.
				ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
			}

		} else {
			ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.str_toast_load_failed), null);
		}
		// The dialog is dismissed on every path, after the outcome has been shown.
		progressDialog.dismiss();
		super.onPostExecute(fetched);
	}
}
