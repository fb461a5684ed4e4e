/*
 * On a background thread, requests the web mode document for the action's id and param. Back on
 * the UI thread, it shows a message if the request failed. Otherwise it opens HtmlModeActivity
 * with a WebModeInfo and, when present, an AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.net.URLEncoder;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.R;

/**
 * Fetches how the action's html-mode app is shown, then opens it.
 */
final class WebModeLoadTask extends AsyncTask<Void, Void, Document> {
	private final Context context;
	private final ActionItem item;

	WebModeLoadTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	protected Document doInBackground(Void... params) {
		try {
			// The param is URL-encoded so that its characters cannot break the query; the common
			// params follow it.
			return HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/webmode/WebMode."
					+ ServerConfig.pageExtension + "?ActionID=" + item.actionId + "&Param="
					+ URLEncoder.encode(item.actionParam) + ServerConfig.getCommonParams(context), 0, false, false);
		} catch (Exception e) {
			// Any failure is logged and turned into null, which onPostExecute shows as a load
			// failure.
			ApiClient.log("AppDebug", "web mode: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Document document) {
		ActionInfo status = document == null ? null : new ActionInfo(document.getElement("StatusInfo"));
		// A null status means there was no document, so the generic load-failed text is used;
		// otherwise the server's own message is shown.
		if (status == null || !status.success) {
			// The context is cast to Activity here, so the task has to be given an activity.
			ActionLauncher.showMessage((Activity) context,
					status == null ? context.getString(R.string.str_toast_load_failed) : status.message, status);
			return;
		}
		Intent intent = new Intent(context, HtmlModeActivity.class);
		intent.putExtra("WebModeInfo", new WebModeInfo(document.getElement("WebMode")));
		// The ad extra is added only when the document has an "Adv" element.
		if (document.getElement("Adv") != null) {
			intent.putExtra("advInfo", new AdInfo(document.getElement("Adv")));
		}
		context.startActivity(intent);
	}
}
