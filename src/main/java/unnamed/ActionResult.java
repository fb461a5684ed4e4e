/*
 * Builds an action's form or its answer from a server Document. The status comes from the
 * StatusInfo element and everything else from the Action element. When Action is missing it is
 * read as an empty object, so the result still has default values and empty lists. Fields, buttons
 * and groups are each filled in the order of their array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An action from the server: the form to show (its fields, submit buttons and related action
 * groups), or the answer to a submitted form; targetId names the action to open next.
 */
public class ActionResult implements Serializable {
	public ActionInfo status;
	public String title;
	public int mode;
	public String targetId;
	public ArrayList<ActionField> fields = new ArrayList<ActionField>();
	public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();

	/**
	 * Never fails on a missing key: the opt getters give "" for title, 0 for mode and null for
	 * absent arrays, which the loops treat as empty.
	 */
	public ActionResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject action = document.getElement("Action");
		if (action == null) {
			action = new JSONObject();
		}
		title = action.optString("title");
		mode = action.optInt("mode");
		// The explicit null default lets callers test targetId == null; plain optString would give
		// an empty string instead.
		targetId = action.optString("targetId", null);
		JSONArray list = action.optJSONArray("fields");
		for (int i = 0; list != null && i < list.length(); i++) {
			// optJSONObject gives null for an element that is not an object, and that null goes to
			// the constructor as it is.
			fields.add(new ActionField(list.optJSONObject(i)));
		}
		list = action.optJSONArray("buttons");
		for (int i = 0; list != null && i < list.length(); i++) {
			buttons.add(new ActionItem(list.optJSONObject(i)));
		}
		list = action.optJSONArray("groups");
		for (int i = 0; list != null && i < list.length(); i++) {
			groups.add(new ActionGroup(list.optJSONObject(i)));
		}
	}
}
