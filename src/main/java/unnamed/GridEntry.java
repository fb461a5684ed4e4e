/*
 * Fills a grid cell from one server JSON object; a missing title or image becomes an empty string,
 * and actionItem stays null when there is no action.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A grid cell of a list page from the server.
 */
public class GridEntry extends GridItem {
	public GridEntry(JSONObject json) {
		title = json.optString("title");
		image = json.optString("image");
		JSONObject action = json.optJSONObject("action");
		if (action != null) {
			actionItem = new ActionItem(action);
		}
	}
}
