/*
 * Builds one page of nearby shops from a parsed document, filling each list from a JSON array and
 * tolerating any missing element.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the shops around: status, paging, the shops, the categories to narrow them by and
 * the title the screen shows (payload).
 */
public class AroundShopList {
	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public ActionInfo status;
	public Paging paging;
	public ArrayList<ShopDetail> shops = new ArrayList<ShopDetail>();
	public ArrayList<CityItem> categories = new ArrayList<CityItem>();
	public String payload;

	public AroundShopList(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject page = document.getElement("Paging");
		// Paging stays null when the document has no Paging element, so readers must check it
		// before use.
		if (page != null) {
			paging = new Paging();
			paging.pageIndex = page.optInt("pageIndex");
			paging.pageCount = page.optInt("pageCount");
		}
		// A missing array leaves the list empty, because the loop condition tests for null before
		// reading its length.
		JSONArray list = document.root.optJSONArray("Shops");
		for (int i = 0; list != null && i < list.length(); i++) {
			shops.add(new ShopDetail(list.optJSONObject(i)));
		}
		list = document.root.optJSONArray("Categories");
		for (int i = 0; list != null && i < list.length(); i++) {
			categories.add(new CityItem(list.optJSONObject(i)));
		}
		// optString gives an empty string when Title is absent.
		payload = document.root.optString("Title");
	}
}
