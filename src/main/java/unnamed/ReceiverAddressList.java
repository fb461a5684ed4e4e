/*
 * Parses the address list answer: StatusInfo becomes the status, and each object in the root's
 * Receivers array becomes a ReceiverAddress, kept in order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The user's receiver addresses as the server lists them.
 */
public class ReceiverAddressList {
	public ActionInfo status;
	public ArrayList<ReceiverAddress> addresses = new ArrayList<ReceiverAddress>();

	/**
	 * Leaves status null and the address list empty.
	 */
	public ReceiverAddressList() {
	}

	public ReceiverAddressList(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONArray list = document.root.optJSONArray("Receivers");
		for (int i = 0; list != null && i < list.length(); i++) {
			addresses.add(new ReceiverAddress(list.optJSONObject(i)));
		}
	}
}
