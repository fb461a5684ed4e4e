package stub;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's receiver addresses, their regions checked against the city tree, and the user's
 * coupons, kept per logged-in user.
 */
final class AddressRoutes {
	static void register() {
		StubServer.route("/weshop/user/WsReceiverList", query -> {
			JSONArray receivers = list("receivers", query);
			return receivers == null ? StubServer.fail(LOGIN) : StubServer.ok().put("Receivers", receivers);
		});
		StubServer.route("/weshop/user/WsReceiverAdd", query -> {
			JSONArray receivers = list("receivers", query);
			if (receivers == null) {
				return StubServer.fail(LOGIN);
			}
			JSONObject receiver = new JSONObject().put("id", nextId("receivers", "id"));
			String error = fill(receiver, query, receivers);
			if (error != null) {
				return StubServer.fail(error);
			}
			receivers.put(receiver);
			return StubServer.ok().put("ReceiverID", receiver.getInt("id"));
		});
		StubServer.route("/weshop/user/WsReceiverEdit", query -> {
			JSONArray receivers = list("receivers", query);
			if (receivers == null) {
				return StubServer.fail(LOGIN);
			}
			int index = find(receivers, "id", query.get("ReceiverID"));
			if (index < 0) {
				return StubServer.fail("No such address.");
			}
			if ("true".equals(query.get("IsDelete"))) {
				receivers.remove(index);
				return StubServer.ok();
			}
			String error = fill(receivers.getJSONObject(index), query, receivers);
			return error == null ? StubServer.ok() : StubServer.fail(error);
		});
		StubServer.route("/weshop/coupon/wsusercouponlist", query -> {
			JSONArray coupons = list("coupons", query);
			if (coupons == null) {
				return StubServer.fail(LOGIN);
			}
			boolean offered = "-2".equals(query.get("ft"));
			JSONArray shown = new JSONArray();
			for (int i = 0; i < coupons.length(); i++) {
				if (coupons.getJSONObject(i).optBoolean("pending") == offered) {
					shown.put(coupons.getJSONObject(i));
				}
			}
			if (offered) {
				return StubServer.ok().put("Coupons", shown);
			}
			int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
			int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
			JSONArray onPage = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(page * size, shown.length()); i++) {
				onPage.put(shown.get(i));
			}
			return StubServer.ok().put("Coupons", onPage).put("PageInfo", new JSONObject().put("currentPage", page)
					.put("pageCount", Math.max(1, (shown.length() + size - 1) / size)));
		});
		StubServer.route("/weshop/coupon/WsDrawCoupon", query -> {
			JSONArray coupons = list("coupons", query);
			if (coupons == null) {
				return StubServer.fail(LOGIN);
			}
			JSONObject template = store("couponKeys").optJSONObject(query.get("key"));
			if (template == null) {
				return StubServer.fail("There is no coupon with this key.");
			}
			if (find(coupons, "id", template.getString("id")) >= 0) {
				return StubServer.fail("You have drawn this coupon already.");
			}
			JSONObject coupon = new JSONObject(template.toString()).put("logId", nextId("coupons", "logId"));
			coupons.put(coupon);
			return StubServer.ok().put("Coupon", coupon);
		});
		StubServer.route("/weshop/coupon/WsAcceptCoupon", query -> answer(query, false));
		StubServer.route("/weshop/coupon/WsRejectCoupon", query -> answer(query, true));
	}

	private static final String LOGIN = "Please log in first.";

	private static JSONObject store(String key) throws Exception {
		return StubServer.store.getJSONObject(key);
	}

	/** The logged-in user's list under the key (empty at first), or null when nobody is logged in. */
	private static JSONArray list(String key, Map<String, String> query) throws Exception {
		String user = AccountRoutes.user(query);
		if (user != null && !store(key).has(user)) {
			store(key).put(user, new JSONArray());
		}
		return user == null ? null : store(key).getJSONArray(user);
	}

	private static int find(JSONArray list, String field, String value) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).optString(field).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	private static int nextId(String key, String field) throws Exception {
		int max = 0;
		for (Iterator<String> users = store(key).keys(); users.hasNext();) {
			JSONArray list = store(key).getJSONArray(users.next());
			for (int i = 0; i < list.length(); i++) {
				max = Math.max(max, list.getJSONObject(i).getInt(field));
			}
		}
		return max + 1;
	}

	/** Accepts or rejects the user's offered coupon. */
	private static JSONObject answer(Map<String, String> query, boolean reject) throws Exception {
		JSONArray coupons = list("coupons", query);
		if (coupons == null) {
			return StubServer.fail(LOGIN);
		}
		int index = find(coupons, "logId", query.get("logId"));
		if (index < 0 || !coupons.getJSONObject(index).optBoolean("pending")) {
			return StubServer.fail("No such coupon offered.");
		}
		if (reject) {
			coupons.remove(index);
		} else {
			coupons.getJSONObject(index).put("pending", false);
		}
		return StubServer.ok();
	}

	/** Checks the sent address and puts it into the receiver; the error, or null. */
	private static String fill(JSONObject receiver, Map<String, String> query, JSONArray receivers) throws Exception {
		String province = region("1", query.get("Province"));
		String city = region(query.get("Province"), query.get("City"));
		String district = region(query.get("City"), query.get("District"));
		if (province == null || city == null || district == null) {
			return "Please choose a province, city and district.";
		}
		String[] fields = { "receiverName", "mobileNumber", "postCode", "address" };
		for (String field : fields) {
			if (query.getOrDefault(field, "").trim().isEmpty()) {
				return "Please fill in " + field + ".";
			}
		}
		if (!query.get("mobileNumber").matches("1\\d{10}")) {
			return "The mobile number must be 11 digits starting with 1.";
		}
		if (!query.get("postCode").matches("\\d{6}")) {
			return "The post code must be 6 digits.";
		}
		boolean isDefault = "true".equals(query.get("IsDefault"));
		for (int i = 0; isDefault && i < receivers.length(); i++) {
			receivers.getJSONObject(i).put("isDefault", false);
		}
		for (String field : fields) {
			receiver.put(field, query.get(field));
		}
		receiver.put("provinceId", Integer.parseInt(query.get("Province")))
				.put("cityId", Integer.parseInt(query.get("City"))).put("districtId", Integer.parseInt(query.get("District")))
				.put("province", province).put("city", city).put("district", district).put("isDefault", isDefault)
				.put("fullAddress", province + " " + city + " " + district + " " + query.get("address"));
		return null;
	}

	/** The name of the region under the parent, or null. */
	private static String region(String parent, String id) throws Exception {
		JSONArray regions = store("cities").optJSONArray(parent);
		for (int i = 0; regions != null && i < regions.length(); i++) {
			if (String.valueOf(regions.getJSONObject(i).getInt("id")).equals(id)) {
				return regions.getJSONObject(i).getString("name");
			}
		}
		return null;
	}
}
