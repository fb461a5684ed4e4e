/*
 * Reads one form field from JSON, with missing keys becoming defaults, and builds its option and
 * image lists one item at a time.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of an action's form. Its kind is text, number, password, select, check, photo, file
 * or comment; a select with a parent loads its options from catalogId when the parent's choice
 * changes.
 */
public class ActionField implements Serializable {
	public String name;
	public String title;
	public String kind;
	public String value;
	public boolean required;
	public String message;
	public String catalogId;
	public String parent;
	public String sourceId;
	public ArrayList<FieldOption> options = new ArrayList<FieldOption>();
	/** The pictures of an "images" field. */
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	public ActionField(JSONObject json) {
		name = json.optString("name");
		title = json.optString("title");
		// A field with no kind is treated as a text field.
		kind = json.optString("kind", "text");
		value = json.optString("value");
		// A missing "required" means the field is optional.
		required = json.optBoolean("required");
		message = json.optString("message");
		catalogId = json.optString("catalogId");
		// Unlike the other strings, a missing parent stays null, so null means the select has no
		// parent.
		parent = json.optString("parent", null);
		sourceId = json.optString("sourceId");
		JSONArray list = json.optJSONArray("options");
		// A missing array leaves the list empty; each entry becomes one option, kept in order.
		for (int i = 0; list != null && i < list.length(); i++) {
			options.add(new FieldOption(list.optJSONObject(i)));
		}
		list = json.optJSONArray("images");
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(new ImageItem(list.optJSONObject(i)));
		}
	}
}
