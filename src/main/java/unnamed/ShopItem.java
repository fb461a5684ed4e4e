/*
 * Reads one featured goods from its JSON: the title and image url as strings, and an ActionItem
 * built from the "action" object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A goods a shop's page features, with the action that opens it.
 */
public class ShopItem {
	public String title;
	public String imageUrl;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		action = new ActionItem(json.optJSONObject("action"));
	}
}
