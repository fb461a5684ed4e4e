/*
 * Parses one JSON row object into plain public fields. Absent keys leave an empty title, no price,
 * no images and no action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of a list from the server: its title, price, images and the action it opens.
 */
public class ListItem implements Serializable {
	public String title = "";
	public Price price;
	public ArrayList<String> images = new ArrayList<String>();
	public ActionItem actionItem;

	public ListItem(JSONObject json) {
		title = json.optString("title");
		// A Price is built only from a non-empty string, so price stays null when the key is
		// absent or empty, and callers must test it.
		if (!json.optString("price").equals("")) {
			price = new Price(json.optString("price"));
		}
		JSONArray list = json.optJSONArray("images");
		// A missing images array leaves the list empty. Each element is read as a string.
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(list.optString(i));
		}
		JSONObject action = json.optJSONObject("action");
		if (action != null) {
			actionItem = new ActionItem(action);
		}
	}
}
