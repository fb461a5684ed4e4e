/*
 * Builds one friends'-news page from a server document: status comes from StatusInfo, then the
 * page number, total pages and items come from Data.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of friends' news and where it stands among the pages.
 */
public class FriendPageResult {
	public ActionInfo status;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();

	public static class Paging {
		public int page;
		public int totalPage;
	}

	public FriendPageResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		// Without Data the page keeps paging at 0 of 0 and no items, but status is still set.
		if (data == null) {
			return;
		}
		paging.page = data.optInt("page");
		paging.totalPage = data.optInt("totalPage");
		JSONArray list = data.optJSONArray("items");
		// A missing items array ends the loop at once; each entry becomes a FriendDynamicItem in
		// server order.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new FriendDynamicItem(list.optJSONObject(i)));
		}
	}
}
