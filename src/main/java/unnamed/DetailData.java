/*
 * Parses a goods detail object into four parts and a gallery. Each part object goes through part,
 * which substitutes an empty object, so the nested constructors never see null and their strings
 * become empty. action and button return null when their object is missing.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A goods' detail: its own part, the secondary offer, the spec choice, the thumb block and the
 * gallery of images.
 */
public class DetailData {
	public Commodity commodity;
	public Secondary secondary;
	public Spec spec;
	public Thumb thumb;
	public ArrayList<ImageItem> gallery = new ArrayList<ImageItem>();

	public DetailData(JSONObject json) {
		commodity = new Commodity(part(json, "commodity"));
		secondary = new Secondary(part(json, "secondary"));
		spec = new Spec(part(json, "spec"));
		thumb = new Thumb(part(json, "thumb"));
		JSONArray list = json.optJSONArray("gallery");
		for (int i = 0; list != null && i < list.length(); i++) {
			gallery.add(new ImageItem(list.optJSONObject(i)));
		}
	}

	private static JSONObject part(JSONObject json, String name) {
		JSONObject part = json.optJSONObject(name);
		return part == null ? new JSONObject() : part;
	}

	/**
	 * Returns null rather than an empty ActionItem, so a missing action can be told apart from a
	 * present one.
	 */
	private static ActionItem action(JSONObject json, String name) {
		JSONObject action = json.optJSONObject(name);
		return action == null ? null : new ActionItem(action);
	}

	/**
	 * Like action, this returns null when the named object is missing.
	 */
	private static Button button(JSONObject json, String name) {
		JSONObject button = json.optJSONObject(name);
		return button == null ? null : new Button(button);
	}

	public static class Commodity {
		public String title;
		public String subtitle;
		public String price;
		public String oldPrice;
		public String sale;
		public String tag;
		public String stock;
		public String[] imagePaths;
		public ActionItem bannerAction;
		public Button bannerButton;

		/**
		 * Text fields are read with optString, so a numeric price keeps its JSON text form.
		 */
		Commodity(JSONObject json) {
			title = json.optString("title");
			subtitle = json.optString("subtitle");
			price = json.optString("price");
			oldPrice = json.optString("oldPrice");
			sale = json.optString("sale");
			tag = json.optString("tag");
			stock = json.optString("stock");
			JSONArray paths = json.optJSONArray("imagePaths");
			// At least one slot is always kept: a missing or empty imagePaths gives one empty
			// string, while three paths give an array of three.
			imagePaths = new String[paths == null || paths.length() == 0 ? 1 : paths.length()];
			for (int i = 0; i < imagePaths.length; i++) {
				// With no array every slot gets an empty string; otherwise each slot copies the
				// path at the same index.
				imagePaths[i] = paths == null ? "" : paths.optString(i);
			}
			bannerAction = action(json, "bannerAction");
			bannerButton = button(json, "bannerButton");
		}
	}

	public static class Secondary {
		public String title;
		public String price;
		public String description;
		public ActionItem secondaryAction;

		Secondary(JSONObject json) {
			title = json.optString("title");
			price = json.optString("price");
			description = json.optString("description");
			secondaryAction = action(json, "secondaryAction");
		}
	}

	public static class Spec {
		public ActionItem specAction;
		public Button specButton;

		Spec(JSONObject json) {
			specAction = action(json, "specAction");
			specButton = button(json, "specButton");
		}
	}

	public static class Thumb {
		public String text;
		public String imageUrl;
		public String icon;
		public ActionItem thumbAction;

		Thumb(JSONObject json) {
			text = json.optString("text");
			imageUrl = json.optString("imageUrl");
			icon = json.optString("icon");
			thumbAction = action(json, "thumbAction");
		}
	}

	/** A button the server describes: shown or not, its label, enabled or not and its style 0 to 2. */
	public static class Button {
		public boolean visible;
		public String label;
		public boolean disabled;
		public int style;

		Button(JSONObject json) {
			// A button without a visible key counts as shown, without disabled as enabled, and
			// without style as style 0.
			visible = json.optBoolean("visible", true);
			label = json.optString("label");
			disabled = json.optBoolean("disabled");
			style = json.optInt("style");
		}
	}
}
