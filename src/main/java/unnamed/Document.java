/*
 * Parses a server answer text as one JSON object and hands out its top-level objects by name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed server answer; each named part is one JSON object.
 */
public class Document {
	public final JSONObject root;

	public Document(String text) throws JSONException {
		root = new JSONObject(text);
	}

	public JSONObject getElement(String name) {
		// Returns null when the name is missing or its value is not an object; getField and
		// getObject return the same result.
		return root.optJSONObject(name);
	}

	public JSONObject getField(String name) {
		return getElement(name);
	}

	public JSONObject getObject(String name) {
		return getElement(name);
	}
}
