package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop's cart, orders and their states, parcels and pay requests, per user (found from the
 * login's session); amounts are computed from the goods' prices, quantities, coupons and shipping.
 */
final class OrderRoutes {
	private static final String CURRENCY = "$";

	static void register() {
		StubServer.route("/weshop/Cart", query -> user(query) == null ? loginFail() : cart(user(query)));
		StubServer.route("/weshop/CartUpdate", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			JSONArray items = carts(user(query)).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).getString("goods").equals(query.get("GoodsID"))) {
					items.getJSONObject(i).put("count", Integer.parseInt(query.get("Count")));
				}
			}
			return cart(user(query));
		});
		StubServer.route("/weshop/CartCoupon", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			carts(user(query)).getJSONObject("coupons").put(query.get("ShopID"), query.get("CouponID"));
			return cart(user(query));
		});
		StubServer.route("/weshop/OrderPrice", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			JSONObject goods = goods(query.get("GoodsID"));
			JSONObject shop = shop(goods.getString("shopId"));
			int count = Integer.parseInt(query.get("Count"));
			String couponId = query.get("CouponID");
			String refused = refusal(shop, couponId, goods.getDouble("price") * count);
			if (refused != null) {
				return StubServer.fail(refused);
			}
			JSONObject coupons = new JSONObject().put("list", shop.getJSONArray("coupons"));
			if (!couponId.equals("")) {
				coupons.put("selected", new JSONObject().put("label", "Coupon").put("amount",
						money(-discount(shop, couponId, goods.getDouble("price") * count))));
			}
			JSONObject order = new JSONObject().put("currency", CURRENCY).put("max", goods.getInt("max"))
					.put("goods", new JSONObject().put("title", goods.getString("title"))
							.put("price", money(goods.getDouble("price")))
							.put("images", new JSONArray().put(goods.getString("image")))
							.put("action", GoodsRoutes.detailAction(query.get("GoodsID"), goods)))
					.put("coupons", coupons)
					.put("shipping", new JSONObject().put("selected",
							new JSONObject().put("label", "Shipping").put("amount", money(shop.getDouble("shipping")))));
			return StubServer.ok().put("Order", order);
		});
		StubServer.route("/weshop/OrderSubmit", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			JSONObject goods = goods(query.get("GoodsID"));
			int count = Integer.parseInt(query.get("Count"));
			String refused = refusal(shop(goods.getString("shopId")), query.get("CouponID"), goods.getDouble("price") * count);
			if (refused != null) {
				return StubServer.fail(refused);
			}
			JSONArray orders = orders(user(query));
			String id = "o" + (StubServer.store.getJSONObject("orders").toString().split("\"id\"").length);
			orders.put(new JSONObject().put("id", id).put("state", "unpaid").put("goods", query.get("GoodsID"))
					.put("count", count).put("coupon", query.get("CouponID")).putOpt("receiver", receiver(query)));
			return StubServer.ok().put("OrderID", id);
		});
		StubServer.route("/weshop/Orders", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			JSONArray list = new JSONArray();
			JSONArray orders = orders(user(query));
			String state = FILTER_STATES.get(query.getOrDefault("FilterType", ""));
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject order = orders.getJSONObject(i);
				if (state != null && !order.getString("state").equals(state)) {
					continue;
				}
				list.put(new JSONObject().put("id", order.getString("id"))
						.put("title", goods(order.getString("goods")).getString("title") + " x" + order.getInt("count"))
						.put("status", label(order)).put("price", CURRENCY + money(total(order)))
						.put("action", new JSONObject().put("type", 2443).put("title", "Order " + order.getString("id"))
								.put("sourceId", order.getString("id"))));
			}
			return StubServer.ok().put("Orders", list);
		});
		StubServer.route("/weshop/OrderDetail", query -> {
			JSONObject order = order(query, query.get("OrderID"));
			if (order == null) {
				return user(query) == null ? loginFail() : StubServer.fail("No order " + query.get("OrderID"));
			}
			String id = order.getString("id");
			JSONObject goods = goods(order.getString("goods"));
			JSONArray actions = new JSONArray();
			JSONArray itemActions = new JSONArray();
			if (order.getString("state").equals("unpaid")) {
				actions.put(action(2447, "Pay", id).put("uiControl", 60235));
				actions.put(action(245, "Cancel order", id).put("confirm", true));
			} else if (order.getString("state").equals("shipped")) {
				actions.put(action(244, "Confirm receipt", id).put("confirm", true));
				actions.put(action(2446, "Track parcel", id));
				itemActions.put(action(2446, "Track parcel", id));
			}
			JSONObject shop = shop(goods.getString("shopId"));
			JSONObject item = new JSONObject().put("goods", GoodsRoutes.detailAction(order.getString("goods"), goods))
					.put("name", goods.getString("title")).put("price", CURRENCY + money(goods.getDouble("price")))
					.put("count", order.getInt("count")).put("imageUrl", goods.getString("image"))
					.put("remark", order.getString("coupon").equals("") ? "" : "Coupon " + money(-discount(shop,
							order.getString("coupon"), goods.getDouble("price") * order.getInt("count"))))
					.put("status", label(order)).put("actions", itemActions);
			JSONObject detail = new JSONObject().put("items", new JSONArray().put(item).put(new JSONObject()))
					.put("receiver", order.has("receiver") ? order.getJSONObject("receiver")
							: StubServer.store.getJSONObject("orderReceivers").optJSONObject(user(query)))
					.put("price", new JSONObject().put("shippingFee", CURRENCY + money(shop.getDouble("shipping")))
							.put("totalPrice", CURRENCY + money(total(order))));
			JSONObject answer = StubServer.ok().put("Order", detail);
			answer.getJSONObject("StatusInfo").put("actions", actions);
			return answer;
		});
		StubServer.route("/weshop/OrderAction", query -> {
			JSONObject order = order(query, query.get("OrderID"));
			if (order == null) {
				return StubServer.fail("No order " + query.get("OrderID"));
			}
			boolean confirm = query.get("Type").equals("244");
			if (!order.getString("state").equals(confirm ? "shipped" : "unpaid")) {
				return StubServer.fail(confirm ? "Only a shipped order can be confirmed" : "Only an unpaid order can be cancelled");
			}
			order.put("state", confirm ? "done" : "cancelled");
			return StubServer.ok();
		});
		StubServer.route("/weshop/Logistic", query -> {
			JSONObject order = order(query, query.get("OrderID"));
			if (order == null || !order.has("logistic")) {
				return StubServer.fail("No parcel for order " + query.get("OrderID") + " yet");
			}
			JSONArray records = new JSONArray();
			JSONArray steps = order.getJSONArray("logistic");
			for (int i = 0; i < steps.length(); i++) {
				JSONObject step = steps.getJSONObject(i);
				records.put(new JSONObject().put("content", step.getString("content"))
						.put("time", LocalDate.now().minusDays(step.getInt("daysAgo")) + " " + step.getString("at")));
			}
			return StubServer.ok().put("Logistic", new JSONObject().put("records", records));
		});
		StubServer.route("/pay/PayGet", query -> {
			JSONObject order = order(query, query.get("SourceID"));
			if (order == null || !order.getString("state").equals("unpaid")) {
				return StubServer.fail("Order " + query.get("SourceID") + " needs no payment");
			}
			String info = query.get("PayType").equals("1")
					? "partner=\"3201443\"&out_trade_no=\"" + order.getString("id") + "\"&total_fee=\"" + money(total(order)) + "\""
					: "TN-" + order.getString("id") + "-" + money(total(order));
			return StubServer.ok().put("Pay", new JSONObject().put("orderInfo", info).put("signKey", "k-sign"));
		});
		StubServer.route("/weshop/order/wsordernumber", query -> {
			if (user(query) == null) {
				return loginFail();
			}
			JSONArray orders = orders(user(query));
			JSONObject counts = new JSONObject().put("FilterType6", orders.length());
			for (Map.Entry<String, String> filter : FILTER_STATES.entrySet()) {
				int count = 0;
				for (int i = 0; i < orders.length(); i++) {
					count += orders.getJSONObject(i).getString("state").equals(filter.getValue()) ? 1 : 0;
				}
				counts.put("FilterType" + filter.getKey(), count);
			}
			return StubServer.ok().put("Data", counts);
		});
	}

	private static String user(Map<String, String> query) throws Exception {
		return AccountRoutes.user(query);
	}

	private static JSONObject loginFail() throws Exception {
		return StubServer.fail("Please log in first");
	}

	private static JSONObject goods(String id) throws Exception {
		return StubServer.store.getJSONObject("orderGoods").getJSONObject(id);
	}

	private static JSONObject shop(String id) throws Exception {
		return StubServer.store.getJSONObject("orderShops").getJSONObject(id);
	}

	private static JSONObject carts(String user) throws Exception {
		JSONObject carts = StubServer.store.getJSONObject("carts");
		if (!carts.has(user)) {
			carts.put(user, new JSONObject().put("items", new JSONArray()).put("coupons", new JSONObject()));
		}
		return carts.getJSONObject(user);
	}

	private static JSONArray orders(String user) throws Exception {
		JSONObject orders = StubServer.store.getJSONObject("orders");
		if (!orders.has(user)) {
			orders.put(user, new JSONArray());
		}
		return orders.getJSONArray(user);
	}

	private static JSONObject order(Map<String, String> query, String id) throws Exception {
		if (user(query) == null) {
			return null;
		}
		JSONArray orders = orders(user(query));
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("id").equals(id)) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject action(int type, String title, String orderId) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("sourceId", orderId);
	}

	/** The receiver address the order names (ReceiverID) among the user's addresses, else their default one, or null. */
	private static JSONObject receiver(Map<String, String> query) throws Exception {
		JSONArray addresses = StubServer.store.getJSONObject("receivers").optJSONArray(user(query));
		for (int i = 0; addresses != null && i < addresses.length(); i++) {
			JSONObject address = addresses.getJSONObject(i);
			if (String.valueOf(address.getInt("id")).equals(query.get("ReceiverID"))
					|| !query.containsKey("ReceiverID") && address.optBoolean("isDefault")) {
				return new JSONObject().put("name", address.getString("receiverName"))
						.put("phone", address.getString("mobileNumber")).put("address", address.getString("fullAddress"));
			}
		}
		return null;
	}

	/** The user page's order filters: the state of the orders each lists; 6, all orders, names none. */
	private static final Map<String, String> FILTER_STATES = Map.of("3", "unpaid", "4", "paid", "5", "shipped", "8", "done");

	private static String label(JSONObject order) throws Exception {
		switch (order.getString("state")) {
		case "unpaid":
			return "Awaiting payment";
		case "shipped":
			return "Shipped";
		case "done":
			return "Received";
		default:
			return "Cancelled";
		}
	}

	private static JSONObject coupon(JSONObject shop, String id) throws Exception {
		JSONArray coupons = shop.getJSONArray("coupons");
		for (int i = 0; i < coupons.length(); i++) {
			if (coupons.getJSONObject(i).getString("id").equals(id)) {
				return coupons.getJSONObject(i);
			}
		}
		return null;
	}

	/** Why the coupon can't be used on goods of that amount, or null when it can. */
	private static String refusal(JSONObject shop, String couponId, double goods) throws Exception {
		JSONObject coupon = coupon(shop, couponId);
		if (couponId.equals("") || coupon != null && (coupon.getInt("type") != 1 || goods >= coupon.getDouble("condition"))) {
			return null;
		}
		return coupon == null ? "No coupon " + couponId : "This coupon needs an order of " + money(coupon.getDouble("condition"));
	}

	/** What the coupon takes off goods of that amount (0 when it doesn't apply). */
	private static double discount(JSONObject shop, String couponId, double goods) throws Exception {
		JSONObject coupon = coupon(shop, couponId);
		if (coupon == null || coupon.getInt("type") == 0 || refusal(shop, couponId, goods) != null) {
			return 0;
		}
		return coupon.getDouble("discount");
	}

	private static double total(JSONObject order) throws Exception {
		JSONObject goods = goods(order.getString("goods"));
		JSONObject shop = shop(goods.getString("shopId"));
		double amount = goods.getDouble("price") * order.getInt("count");
		return amount - discount(shop, order.getString("coupon"), amount) + shop.getDouble("shipping");
	}

	private static String money(double amount) throws Exception {
		return String.format("%.2f", amount);
	}

	/** The user's cart by shop: each shop's goods rows, then its summary row with its totals. */
	private static JSONObject cart(String user) throws Exception {
		JSONObject cart = carts(user);
		ArrayList<String> shops = new ArrayList<String>();
		JSONArray items = cart.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			String shop = goods(items.getJSONObject(i).getString("goods")).getString("shopId");
			if (!shops.contains(shop)) {
				shops.add(shop);
			}
		}
		JSONArray rows = new JSONArray();
		JSONObject sellers = new JSONObject();
		JSONObject coupons = new JSONObject();
		for (String shopId : shops) {
			JSONObject shop = shop(shopId);
			double amount = 0;
			int pieces = 0;
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject goods = goods(item.getString("goods"));
				if (goods.getString("shopId").equals(shopId)) {
					rows.put(new JSONObject().put("name", goods.getString("title")).put("goodsId", item.getString("goods"))
							.put("price", goods.getDouble("price")).put("count", item.getInt("count")).put("shopId", shopId));
					amount += goods.getDouble("price") * item.getInt("count");
					pieces += item.getInt("count");
				}
			}
			String chosen = cart.getJSONObject("coupons").optString(shopId);
			double off = discount(shop, chosen, amount);
			rows.put(new JSONObject().put("shopId", shopId).put("title", shop.getString("name")).put("count", pieces)
					.put("summary", off > 0 ? "Coupon -" + CURRENCY + money(off) : "")
					.put("total", CURRENCY + money(amount - off + shop.getDouble("shipping")))
					.put("hasSellers", shop.getJSONArray("sellers").length() > 0)
					.put("shippingFlag", shop.getDouble("shipping") > 0 ? 1 : 0)
					.put("shipping", "Shipping " + CURRENCY + money(shop.getDouble("shipping"))));
			sellers.put(shopId, shop.getJSONArray("sellers"));
			JSONArray shopCoupons = new JSONArray();
			for (int i = 0; i < shop.getJSONArray("coupons").length(); i++) {
				JSONObject coupon = new JSONObject(shop.getJSONArray("coupons").getJSONObject(i).toString());
				shopCoupons.put(coupon.put("selected", coupon.getString("id").equals(chosen)));
			}
			coupons.put(shopId, shopCoupons);
		}
		return StubServer.ok().put("Cart", new JSONObject().put("currency", CURRENCY).put("items", rows)
				.put("sellers", sellers).put("coupons", coupons));
	}
}
