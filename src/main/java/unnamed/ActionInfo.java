package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The status part of a server answer: success, its message and the actions offered with it.
 */
public class ActionInfo implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noRetry;

	public ActionInfo(JSONObject json) {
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
}
