/*
 * Parses a list row exactly as ListItem does, adding nothing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of a full list page.
 */
public class ListEntry extends ListItem {
	public ListEntry(JSONObject json) {
		super(json);
	}
}
