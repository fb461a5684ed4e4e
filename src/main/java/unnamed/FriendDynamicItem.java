/*
 * Parses one friends' news entry with opt getters, so missing text fields become empty and a
 * missing type becomes 0. detail.image stays null unless a detail object has an image key. Each
 * items entry becomes a ListItem in content.items.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of friends' news: who, what, of which type (4 is a picture, its image in the detail)
 * and the list items it links to.
 */
public class FriendDynamicItem {
	public int type;
	public String name = "";
	public String text = "";
	public Detail detail = new Detail();
	/**
	 * detail and content always start non-null, so readers do not need to check them for null.
	 */
	public Content content = new Content();

	public static class Detail {
		public String image;
	}

	public static class Content {
		public ArrayList<ListItem> items = new ArrayList<ListItem>();
	}

	public FriendDynamicItem(JSONObject json) {
		type = json.optInt("type");
		name = json.optString("name");
		text = json.optString("text");
		JSONObject d = json.optJSONObject("detail");
		if (d != null && d.has("image")) {
			detail.image = d.optString("image");
		}
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			content.items.add(new ListItem(list.optJSONObject(i)));
		}
	}
}
