/*
 * Parses the status and the Data element: the page number, the totalPage count and the messages in
 * server order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a conversation's history, oldest message first.
 */
public class MessagePage {
	public ActionInfo status;
	public int page;
	public int totalPages;
	public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();

	public MessagePage(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data == null) {
			// Without Data, page and totalPages stay 0 and the list stays empty.
			return;
		}
		// optInt returns 0 for a missing or non-numeric value.
		page = data.optInt("page");
		totalPages = data.optInt("totalPage");
		JSONArray list = data.optJSONArray("messages");
		for (int i = 0; list != null && i < list.length(); i++) {
			messages.add(new MessageItem(list.optJSONObject(i)));
		}
	}
}
