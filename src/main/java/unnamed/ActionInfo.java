/*
 * Parses a status from JSON and builds the item list for a failure dialog, whose positions
 * WeiboDetailPageView.showFailure maps back to actions, retry and close.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3201443.R;

/**
 * The status part of a server answer: success, its message and the actions offered with it.
 */
public class ActionInfo implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noRetry;

	public ActionInfo(JSONObject json) {
		// A null status is a failure with an empty message and no actions.
		if (json == null) {
			return;
		}
		success = json.optBoolean("success");
		message = json.optString("message");
		noRetry = json.optBoolean("noRetry");
		JSONArray list = json.optJSONArray("actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}

	/** The items of the dialog for a failed status: one an action, retry unless barred, and close. */
	public CharSequence[] dialogItems(Context context) {
		// Example: 2 actions with retry allowed give 4 items, with retry at 2 and close at 3; with
		// noRetry they give 3 items, with close at 2.
		int count = actions.size() + (noRetry ? 1 : 2);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < actions.size(); i++) {
			items[i] = actions.get(i).title;
		}
		if (!noRetry) {
			items[actions.size()] = context.getString(R.string.alert_dialog_retry);
		}
		// Close is always the last item.
		items[count - 1] = context.getString(R.string.alert_dialog_close);
		return items;
	}
}
