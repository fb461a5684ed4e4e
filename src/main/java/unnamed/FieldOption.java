/*
 * Reads an option's label and value; each becomes an empty string when its key is missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A choice of a select or check field: the label shown and the value sent.
 */
public class FieldOption implements Serializable {
	public String label;
	public String value;

	public FieldOption(JSONObject json) {
		label = json.optString("label");
		value = json.optString("value");
	}
}
