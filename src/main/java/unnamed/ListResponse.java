/*
 * Parses a document into its status and the FieldOption choices under List.items. A missing List
 * or a missing items array leaves the choices empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A catalog's items from the server, each a choice of a select field.
 */
public class ListResponse {
	public ActionInfo status;
	public ArrayList<FieldOption> items = new ArrayList<FieldOption>();

	public ListResponse(Document document) {
		// The status object is built even when StatusInfo is absent.
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject list = document.getElement("List");
		JSONArray array = list == null ? null : list.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new FieldOption(array.optJSONObject(i)));
		}
	}
}
