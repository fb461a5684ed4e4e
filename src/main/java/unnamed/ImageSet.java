/*
 * Reads the status and the root-level Images array of a document into ImageItems in server order;
 * a missing array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The images a source names, in the order the viewer shows them.
 */
public class ImageSet {
	public ActionInfo status;
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	public ImageSet(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONArray list = document.root.optJSONArray("Images");
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(new ImageItem(list.optJSONObject(i)));
		}
	}
}
