/*
 * Parses a list document into its status, rows, grid cells and paging. The same row objects sit
 * both in listEntries and, typed as ListItem, in items.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list page from the server: its rows, or its grid cells, and its paging.
 */
public class ListResult {
	public ActionInfo status;
	public ArrayList<ListEntry> listEntries = new ArrayList<ListEntry>();
	public ArrayList<ListItem> items = new ArrayList<ListItem>();
	public ArrayList<GridEntry> gridEntries = new ArrayList<GridEntry>();
	public Paging paging;

	public ListResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject list = document.getElement("List");
		if (list == null) {
			// Without a List element, every collection stays empty and paging stays null.
			return;
		}
		JSONArray rows = list.optJSONArray("items");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			listEntries.add(new ListEntry(rows.optJSONObject(i)));
		}
		items.addAll(listEntries);
		JSONArray cells = list.optJSONArray("grid");
		for (int i = 0; cells != null && i < cells.length(); i++) {
			gridEntries.add(new GridEntry(cells.optJSONObject(i)));
		}
		// Paging is made only when pageCount is present, so callers must allow paging to be null.
		if (list.has("pageCount")) {
			paging = new Paging(list);
		}
	}
}
