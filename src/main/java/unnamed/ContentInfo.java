/*
 * Parses a content page answer. A missing Content object is replaced by an empty one, so title,
 * html and orgUrl become empty strings and actionItems stays empty; none of them is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A content page from the server: its html, title and original url, and the actions its links name
 * by index.
 */
public class ContentInfo implements Serializable {
	public ActionInfo status;
	public String title;
	public String html;
	public String orgUrl;
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

	public ContentInfo(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject content = document.getElement("Content");
		if (content == null) {
			content = new JSONObject();
		}
		title = content.optString("title");
		html = content.optString("html");
		orgUrl = content.optString("orgUrl");
		JSONArray list = content.optJSONArray("actions");
		// Each actions entry becomes an ActionItem in order, so a link's index matches its
		// position in actionItems.
		for (int i = 0; list != null && i < list.length(); i++) {
			actionItems.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
