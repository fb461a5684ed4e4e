/*
 * Reads a button row from JSON: its title and one ActionItem for each entry of "actions", in
 * order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A row below a form: its title on the button, the actions it runs.
 */
public class ActionGroup implements Serializable {
	public String title;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ActionGroup(JSONObject json) {
		title = json.optString("title");
		JSONArray list = json.optJSONArray("actions");
		// Without an "actions" array the list stays empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
