/*
 * Loads a module page in the background behind a loading dialog, then acts on it on the UI thread.
 * The constructor shows the dialog and doInBackground fetches the page. onPostExecute then starts
 * BaseActivity with the page and action details, embeds a ModulePageView in a container, or shows
 * an error, and finally dismisses the dialog.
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
import cn.ralrotra.client3201443.view.ModulePageView;

/**
 * 加载模块的线程
 */
public final class ModulePageLoadTask extends AsyncTask {

	private Context context;

	private ActionItem action;

	private LoadingDialog dialog;

	private String path;

	private int mode;

	private ModulePage page;

	private Intent intent;

	private InnerItem innerItem;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * Must be built on the UI thread, since it shows a dialog; the context must be an Activity for
	 * the result, error and embedding paths.
	 */
	public ModulePageLoadTask(Context context, ActionItem action, String path, int viewMode, InnerItem item,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = viewMode;
		this.innerItem = item;
		this.container = container;
		this.layoutParams = params;

		this.path = path;

		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModule();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage modulePage = (ModulePage) result;

		// Reads the page field set by loadModule; it stays null when the request threw.
		if (page != null) {
			if (page.status.success) {
				// Mode 0 starts the activity, mode 1 starts it for a result, and other
				// non-negative modes build the intent without starting it; negative modes embed
				// the page inline.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.init((BaseActivity) context, action, page);
					container.addView(modulePageView);
				}
			} else {
				ActionLauncher.showMessage((Activity) context, page.status.message, page.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.str_toast_load_module), null);
		}

		dialog.dismiss();

		super.onPostExecute(modulePage);
	}

	private ModulePage loadModule() {
		try {
			// The path is appended to the action parameter; for example, "a=1" and "&p=2" give
			// "a=1&p=2".
			page = ApiClient.loadModulePage(context, action.moduleId, action.actionParam + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
}
