/*
 * Parses a shop page document into the shop, its featured goods, its pictures and its comment
 * history. The "Shop" element feeds all four. When that element is absent, an empty JSON object
 * stands in, so the shop gets zero ids and empty strings and the three lists stay empty rather
 * than null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop's page from the server: the shop, the goods it features, its pictures and its latest
 * comments.
 */
public class ShopPage {
	public ActionInfo status;
	public Shop shop;
	public ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
	public ArrayList<ImageItem> pictures = new ArrayList<ImageItem>();
	public History history = new History();

	public ShopPage(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Shop");
		// An empty object replaces a missing element, so the Shop constructor and the optJSONArray
		// calls below never run on null.
		if (data == null) {
			data = new JSONObject();
		}
		shop = new Shop(data);
		JSONArray list = data.optJSONArray("items");
		// A missing array gives null and the loop runs zero times. An entry that is not an object
		// reaches ShopItem as null from optJSONObject.
		for (int i = 0; list != null && i < list.length(); i++) {
			shopItems.add(new ShopItem(list.optJSONObject(i)));
		}
		list = data.optJSONArray("pictures");
		for (int i = 0; list != null && i < list.length(); i++) {
			pictures.add(new ImageItem(list.optJSONObject(i)));
		}
		list = data.optJSONArray("history");
		for (int i = 0; list != null && i < list.length(); i++) {
			history.items.add(new CommentItem(list.optJSONObject(i)));
		}
	}

	public static class Shop {
		public long shopId;
		public String name;
		public String info;
		public long hpUid;
		public long linkedHpUid;
		public ActionItem linkAction;
		public Media media;

		Shop(JSONObject json) {
			shopId = json.optLong("shopId");
			name = json.optString("name");
			info = json.optString("info");
			hpUid = json.optLong("hpUid");
			linkedHpUid = json.optLong("linkedHpUid");
			JSONObject link = json.optJSONObject("linkAction");
			// linkAction stays null when the key is absent, unlike ShopItem.action, which is
			// always built.
			linkAction = link == null ? null : new ActionItem(link);
			// Media is always created; a missing "mediaUrl" leaves url as the empty string that
			// optString returns.
			media = new Media();
			media.url = json.optString("mediaUrl");
		}
	}

	/** Where the shop's media (its gallery images) are fetched from. */
	public static class Media {
		public String url;
	}

	/** The shop's latest comments, newest first. */
	public static class History {
		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}
}
