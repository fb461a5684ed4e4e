/*
 * Both values default to 1 when their key is absent, so a single page is assumed.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Where a list page stands: its number and the number of pages.
 */
public class Paging {
	public int currentPage;
	public int pageCount;

	public Paging(JSONObject json) {
		currentPage = json.optInt("page", 1);
		pageCount = json.optInt("pageCount", 1);
	}
}
