/*
 * Parses one page of comments: StatusInfo becomes the status, and the Data object supplies the
 * paging and the comment list. Without Data the page keeps only its status, with paging null and
 * no comments.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of comments from the server, with its paging.
 */
public class CommentPage {
	public ActionInfo status;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	public Paging paging;

	public CommentPage(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data == null) {
			return;
		}
		paging = new Paging(data.optJSONObject("Paging"));
		JSONArray list = data.optJSONArray("Comments");
		for (int i = 0; list != null && i < list.length(); i++) {
			comments.add(new CommentItem(list.optJSONObject(i)));
		}
	}

	public static class Paging {
		public int pageIndex;
		public int pageCount;

		Paging(JSONObject json) {
			// A missing Paging object or missing keys default to 1; for example, {"pageIndex":2}
			// gives pageIndex 2 and pageCount 1.
			pageIndex = json == null ? 1 : json.optInt("pageIndex", 1);
			pageCount = json == null ? 1 : json.optInt("pageCount", 1);
		}
	}
}
