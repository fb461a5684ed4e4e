package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.net.URLEncoder;

/**
 * The server's calls the screens make, and the handling of links in pages.
 */
public final class ApiClient {

	public static ModulePage loadModulePage(Context context, int moduleId, String param) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/module/Module." + ServerConfig.pageExtension
				+ "?ModuleID=" + moduleId + "&Param=" + URLEncoder.encode(param == null ? "" : param)
				+ ServerConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, false, false));
	}

	/**
	 * Turns a link into what it asks for. A module link opens that module, an "actionitems:" link
	 * fetches the action group and opens one of its actions; web links are left to the WebView.
	 */
	public static UrlAction handleUrl(final Context context, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) {
			action.type = UrlActionType.WEB;
			action.loadInWebView = true;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else if (scheme.equals("module")) {
			action.type = UrlActionType.MODULE;
			ActionItem item = new ActionItem();
			item.type = ActionLauncher.MODULE;
			item.moduleId = Integer.parseInt(action.value);
			ActionLauncher.launch(context, item, null);
		} else if (scheme.equals("actionitems")) {
			action.type = UrlActionType.ACTION;
			final String groupUrl = ServerConfig.getServerUrl(context, "") + "/action/ActionItems."
					+ ServerConfig.pageExtension + "?ActionID=" + action.value + ServerConfig.getCommonParams(context);
			final android.os.Handler handler = new android.os.Handler();
			new Thread(new Runnable() {
				public void run() {
					try {
						final ActionInfo group = new ActionInfo(
								HttpClient.request(context, groupUrl, 0, false, false).getElement("StatusInfo"));
						handler.post(new Runnable() {
							public void run() {
								showActionGroup(context, group);
							}
						});
					} catch (Exception e) {
						logDebug("AppDebug", "action group: " + e);
					}
				}
			}).start();
		}
		return action;
	}

	private static void showActionGroup(final Context context, final ActionInfo group) {
		if (!group.success || group.actions.size() == 1) {
			if (group.success) {
				ActionLauncher.launch(context, group.actions.get(0), null);
			} else {
				ActionLauncher.showMessage((Activity) context, group.message, group);
			}
			return;
		}
		CharSequence[] titles = new CharSequence[group.actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = group.actions.get(i).title;
		}
		new AlertDialog.Builder(context).setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ActionLauncher.launch(context, group.actions.get(which), null);
			}
		}).show();
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logDebug(String tag, String message) {
		log(tag, message);
	}

	/**
	 * The url of an image the server keeps, scaled to the size; a full url stays as it is.
	 */
	public static String getImageUrl(Context context, String path, int width, int height) {
		if (path == null || path.equals("") || path.startsWith("http")) {
			return path;
		}
		return ServerConfig.getServerUrl(context, "") + "/image/Image." + ServerConfig.pageExtension + "?path="
				+ URLEncoder.encode(path) + "&w=" + width + "&h=" + height;
	}

	public static String getImageUrl(Context context, String path, int size) {
		return getImageUrl(context, path, size, size);
	}

	public static String buildImageUrl(Context context, String path, int width, int height) {
		return getImageUrl(context, path, width, height);
	}

	public static String buildImageUrl(Context context, String path, int size) {
		return getImageUrl(context, path, size, size);
	}

	private static long statResumed;

	/** The app's own usage count (SDKMode 2): a screen's visits and the time spent on it, logged. */
	public static void startStat(Context context) {
		log("Stat", "start " + context.getClass().getSimpleName());
	}

	public static void resumeStat(Context context) {
		statResumed = System.currentTimeMillis();
	}

	public static void pauseStat(Context context) {
		log("Stat", context.getClass().getSimpleName() + " " + (System.currentTimeMillis() - statResumed) + " ms");
	}

	/** A failed answer with the message, for a request that got none. */
	public static Document failure(String message) {
		try {
			return new Document(new org.json.JSONObject().put("StatusInfo",
					new org.json.JSONObject().put("message", String.valueOf(message))).toString());
		} catch (org.json.JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private static Document weshop(Context context, String route, String query) throws Exception {
		return HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/" + route + "."
				+ ServerConfig.pageExtension + "?" + query + ServerConfig.getCommonParams(context), 0, false, false);
	}

	/** The user's cart; the query changes it first (a quantity, a coupon) when given. */
	public static Document getCart(Context context, String route, String query) throws Exception {
		return weshop(context, route, query);
	}

	public static SubmitResult getOrderPrice(Context context, String goodsId, int count, String couponId) throws Exception {
		return new SubmitResult(weshop(context, "OrderPrice", "GoodsID=" + URLEncoder.encode(goodsId) + "&Count=" + count
				+ "&CouponID=" + URLEncoder.encode(couponId)));
	}

	public static ActionInfo submitOrder(Context context, String goodsId, int count, String couponId) throws Exception {
		return new ActionInfo(weshop(context, "OrderSubmit", "GoodsID=" + URLEncoder.encode(goodsId) + "&Count=" + count
				+ "&CouponID=" + URLEncoder.encode(couponId)).getElement("StatusInfo"));
	}

	public static Document getOrders(Context context) throws Exception {
		return weshop(context, "Orders", "");
	}

	public static WeShopOrderData getOrderDetail(Context context, String orderId) throws Exception {
		return new WeShopOrderData(weshop(context, "OrderDetail", "OrderID=" + URLEncoder.encode(orderId)));
	}

	/** Confirms (244) or resets (245) the order the action names. */
	public static ActionInfo doOrderAction(Context context, ActionItem item) throws Exception {
		return new ActionInfo(weshop(context, "OrderAction", "OrderID=" + URLEncoder.encode(item.sourceId) + "&Type="
				+ item.type).getElement("StatusInfo"));
	}

	public static LogisticResponse getLogistic(Context context, String orderId) throws Exception {
		return new LogisticResponse(weshop(context, "Logistic", "OrderID=" + URLEncoder.encode(orderId)));
	}

	/** The pay result's dialog; its button closes the pay screen with the action's result. */
	public static AlertDialog showAlert(cn.ralrotra.client3201443.PaylistActivity activity, String title, String message,
			int icon) {
		return new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.ralrotra.client3201443.R.string.alert_dialog_ok, new PayDialogDismissListener(activity)).show();
	}

	public static android.app.ProgressDialog showProgressDialog(Activity activity, String title, String message,
			boolean cancelable) {
		return android.app.ProgressDialog.show(activity, title, message, true, cancelable);
	}
}
