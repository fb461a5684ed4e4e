/*
 * Parses a coupon list answer into a status, two coupon lists and optional page info. The lists
 * are read straight from the root because getElement returns only objects. They are never null: a
 * missing array gives an empty list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's coupons, the page it is, and coupons the server adds to every page.
 */
public class CouponListResponse {
	public ActionInfo status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> extraCoupons;
	public PageInfo pageInfo;

	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	public CouponListResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		coupons = parse(document.root.optJSONArray("Coupons"));
		extraCoupons = parse(document.root.optJSONArray("ExtraCoupons"));
		// pageInfo stays null when there is no PageInfo object; a PageInfo without its keys gives
		// 0 for both numbers.
		JSONObject page = document.getElement("PageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("currentPage");
			pageInfo.pageCount = page.optInt("pageCount");
		}
	}

	private static ArrayList<CouponItem> parse(JSONArray list) {
		ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
		for (int i = 0; list != null && i < list.length(); i++) {
			coupons.add(new CouponItem(list.optJSONObject(i)));
		}
		return coupons;
	}
}
