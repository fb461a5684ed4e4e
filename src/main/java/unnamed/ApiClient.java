/*
 * Builds each server request as a GET url: the server's base url, a route with pageExtension or
 * apiVersion, the method's own query, then the common parameters. Each call runs
 * HttpClient.request on the calling thread and wraps the returned Document in the type the screen
 * reads, so the caller waits for the answer. handleUrl is the exception, fetching action groups on
 * a thread of its own. Most calls pass cache time 0 and no cache; only content pages, html pages
 * and action forms take cache settings. The log helpers all go to Android's Log.
 */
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
		// A null param is sent as empty. URLEncoder.encode(String) uses the platform's default
		// charset, here and in every call below.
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
		// The scheme is everything before the first colon, lowercased. With no colon, colon is -1,
		// so the scheme is empty and the value is the whole url.
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) {
			action.type = UrlActionType.WEB;
			action.loadInWebView = true;
		} else if (scheme.equals("reload")) {
			action.reload = true;
			int comma = action.value.indexOf(',');
			action.navId = comma < 0 ? "" : action.value.substring(0, comma);
			action.url = action.value.substring(comma + 1);
		} else if (scheme.equals("action")) {
			// action and actiongroup only set the type for the caller to act on. An unknown scheme
			// leaves the type and flags as UrlAction starts them.
			action.type = UrlActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else if (scheme.equals("module")) {
			action.type = UrlActionType.MODULE;
			ActionItem item = new ActionItem();
			item.type = ActionLauncher.MODULE;
			// Opens the module here, before the action is returned. A non-numeric value makes
			// parseInt throw NumberFormatException out of handleUrl.
			item.moduleId = Integer.parseInt(action.value);
			ActionLauncher.launch(context, item, null);
		} else if (scheme.equals("actionitems")) {
			// Returned at once as ACTION while the group arrives later. The Handler binds to the
			// calling thread, which needs a Looper, such as the UI thread, so the group is shown
			// back there.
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
						// A failed fetch is only logged, and the user sees nothing.
						logDebug("AppDebug", "action group: " + e);
					}
				}
			}).start();
		}
		return action;
	}

	/**
	 * A failure shows the server's message and a single action opens directly. Otherwise the
	 * titles are listed, and the chosen index opens that action. A successful group with no
	 * actions reaches the dialog with no items.
	 */
	private static void showActionGroup(final Context context, final ActionInfo group) {
		if (!group.success || group.actions.size() == 1) {
			if (group.success) {
				ActionLauncher.launch(context, group.actions.get(0), null);
			} else {
				// The cast needs the context given to handleUrl to be an Activity.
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

	/**
	 * Same as log; debugLog below is another name for it.
	 */
	public static void logDebug(String tag, String message) {
		log(tag, message);
	}

	/**
	 * The url of an image the server keeps, scaled to the size; a full url stays as it is.
	 */
	public static String getImageUrl(Context context, String path, int width, int height) {
		// null, empty and anything starting with "http" (https too) come back unchanged. Any other
		// path counts as a server path: "a/b.jpg" at 200 by 200 gives the image route with
		// path=a%2Fb.jpg&w=200&h=200.
		if (path == null || path.equals("") || path.startsWith("http")) {
			return path;
		}
		return ServerConfig.getServerUrl(context, "") + "/image/Image." + ServerConfig.pageExtension + "?path="
				+ URLEncoder.encode(path) + "&w=" + width + "&h=" + height;
	}

	/**
	 * Square size: width and height are both set to size.
	 */
	public static String getImageUrl(Context context, String path, int size) {
		return getImageUrl(context, path, size, size);
	}

	/**
	 * buildImageUrl gives the same url as getImageUrl with the same arguments.
	 */
	public static String buildImageUrl(Context context, String path, int width, int height) {
		return getImageUrl(context, path, width, height);
	}

	public static String buildImageUrl(Context context, String path, int size) {
		return getImageUrl(context, path, size, size);
	}

	/**
	 * Shared by every screen: pauseStat measures from the latest resumeStat, whichever screen made
	 * it.
	 */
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

	public static void debugLog(String tag, String message) {
		log(tag, message);
	}

	/** A page of the shops around, narrowed by a category (0: all) and a search term. */
	public static AroundShopList loadAroundShops(Context context, int categoryId, String keyword, int pageIndex,
			int pageSize) throws Exception {
		// Uses apiVersion as the extension. URLEncoder.encode throws NullPointerException on a
		// null keyword, so pass "" for no search term.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist." + ServerConfig.apiVersion
				+ "?catId=" + categoryId + "&keyword=" + URLEncoder.encode(keyword) + "&pageIndex=" + pageIndex
				+ "&pageSize=" + pageSize + ServerConfig.getCommonParams(context);
		return new AroundShopList(HttpClient.request(context, url, 0, false, false));
	}

	/** The cities under the city; 1 is the root of the tree. */
	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/city/wscitylist." + ServerConfig.apiVersion
				+ "?parentId=" + parentId + ServerConfig.getCommonParams(context);
		return new CityListResult(HttpClient.request(context, url, 0, false, false));
	}

	/**
	 * Another name for getCityList.
	 */
	public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
		return getCityList(context, parentId);
	}

	/**
	 * A page of the list the action names; a page size of 0 leaves it to the server, the extra
	 * parameter is added to the query as it is.
	 */
	public static ListResult loadList(Context context, ActionItem item, String param, int page, int pageSize,
			String extraParam) throws Exception {
		// The action's own parameter is prefixed to param before encoding, so actionParam "a=1"
		// and param "&b=2" go as one Param value. extraParam goes in unencoded, so it must begin
		// with & and be escaped already.
		String url = ServerConfig.getServerUrl(context, "") + "/list/List." + ServerConfig.pageExtension
				+ "?SourceID=" + URLEncoder.encode(item.sourceId) + "&Param="
				+ URLEncoder.encode(item.actionParam + param) + "&Page=" + page + "&PageSize=" + pageSize + extraParam
				+ ServerConfig.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, 0, false, false));
	}

	public static ListResult loadListPage(Context context, String source, int page, int pageSize) throws Exception {
		// The bare item carries only the source; no param or extra query is added.
		ActionItem item = new ActionItem();
		item.sourceId = source;
		return loadList(context, item, "", page, pageSize, "");
	}

	/** Removes the row at the position from the list the source names. */
	public static ActionInfo removeListItem(Context context, String source, int position) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/list/ListItemDelete." + ServerConfig.pageExtension
				+ "?SourceID=" + URLEncoder.encode(source) + "&Index=" + position
				+ ServerConfig.getCommonParams(context);
		// Only the answer's StatusInfo is read into the result.
		return new ActionInfo(HttpClient.request(context, url, 0, false, false).getElement("StatusInfo"));
	}


	/** The logged-in user's receiver addresses. */
	public static ReceiverAddressList getReceiverAddresses(Context context) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + ServerConfig.apiVersion
				+ "?" + ServerConfig.getCommonParams(context);
		return new ReceiverAddressList(HttpClient.request(context, url, 0, false, false));
	}

	/** Saves the changed receiver address under its id; one marked deleted is deleted. */
	public static ActionInfo modifyReceiverAddress(Context context, ReceiverAddress receiver) throws Exception {
		// All address fields go in one request. The text fields are encoded, but the ids, area
		// code, phone, extension and flags are appended as they are.
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverEdit." + ServerConfig.apiVersion
				+ "?ReceiverID=" + receiver.id + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId
				+ "&District=" + receiver.districtId + "&postCode=" + URLEncoder.encode(receiver.postCode)
				+ "&address=" + URLEncoder.encode(receiver.address) + "&receiverName="
				+ URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber)
				+ "&areaCode=" + receiver.areaCode + "&phoneNumber=" + receiver.phoneNumber + "&phoneExt="
				+ receiver.phoneExt + "&IsDefault=" + receiver.isDefault + "&IsDelete=" + receiver.isDeleted
				+ ServerConfig.getCommonParams(context);
		return new ActionInfo(HttpClient.request(context, url, 0, false, false).getElement("StatusInfo"));
	}
	/** The person the params name (e.g. "&hpUid=42"), or the logged-in user, with the latest news. */
	public static UserInfoResult getUserInfo(Context context, String params) throws Exception {
		// params follows "?" directly, so the example gives "?&hpUid=42".
		return new UserInfoResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo."
				+ ServerConfig.pageExtension + "?" + params + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/** The personal centre of the logged-in user. */
	public static UserState getPersonalCenter(Context context) throws Exception {
		return new UserState(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/user/WsPersonalCenter."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/** Signs the user in for today. */
	public static ApiResponse signIn(Context context, long userId) throws Exception {
		return new ApiResponse(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/user/WsSignIn."
				+ ServerConfig.pageExtension + "?Uid=" + userId + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of friends' news. */
	public static FriendPageResult fetchFriendPage(Context context, int page, int pageSize) throws Exception {
		return new FriendPageResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ ServerConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the conversation the query names, counted from the newest. */
	public static MessagePage getMessages(Context context, String query, int page) throws Exception {
		// query follows "?" directly and must name the conversation.
		return new MessagePage(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/user/WsMsgList."
				+ ServerConfig.pageExtension + "?" + query + "&Page=" + page + ServerConfig.getCommonParams(context), 0, false, false));
	}

	public static UrlAction parseUrl(Context context, String url) {
		return handleUrl(context, url);
	}

	private static String pageQuery(Context context, int actionId, int actionType, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width) {
		// Shared query of the three page loaders. url, param and navId are encoded and so must not
		// be null; refresh is sent as given.
		return "?ActionID=" + actionId + "&ActionType=" + actionType + "&Url=" + URLEncoder.encode(url) + "&Param="
				+ URLEncoder.encode(param) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + ServerConfig.getCommonParams(context);
	}

	/** A content page: the page of the action's content at the url, optimised for the width unless asked not to. */
	public static ContentInfo loadContentInfo(Context context, int actionId, int actionType, String url, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache)
			throws Exception {
		// The only page loader that caches: cache time 600, with the cache used unless noCache.
		// The item argument is not sent.
		return new ContentInfo(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/content/Content."
				+ ServerConfig.pageExtension
				+ pageQuery(context, actionId, actionType, url, param, page, noOptimize, navId, refresh, width), 600,
				!noCache, false));
	}

	/** A weibo's detail page. */
	public static PageResult loadPage(Context context, int actionId, int actionType, String url, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache)
			throws Exception {
		// Same query as loadContentInfo, but never cached.
		return new PageResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weibo/WeiboDetail."
				+ ServerConfig.pageExtension
				+ pageQuery(context, actionId, actionType, url, param, page, noOptimize, navId, refresh, width), 0, false,
				false));
	}

	/** A person's detail page. */
	public static PersonDetailResult loadPersonDetail(Context context, int actionId, int actionType, String url,
			String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item,
			boolean noCache) throws Exception {
		return new PersonDetailResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/person/PersonDetail." + ServerConfig.pageExtension
				+ pageQuery(context, actionId, actionType, url, param, page, noOptimize, navId, refresh, width), 0, false,
				false));
	}

	/** Where the item can be shared: each target's title and the url that shares the item there. */
	public static Document loadShareTargets(Context context, ActionItem item, String title, String imageUrl)
			throws Exception {
		// A null title or image url is sent empty. The answer comes back as the raw Document for
		// the caller to read.
		return HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/share/ShareTargets."
				+ ServerConfig.pageExtension + "?ActionID=" + item.actionId + "&ActionType=" + item.type + "&Title="
				+ URLEncoder.encode(title == null ? "" : title) + "&ImageURL=" + URLEncoder.encode(imageUrl == null ? "" : imageUrl)
				+ ServerConfig.getCommonParams(context), 0, false, false);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/**
	 * path is a route without its extension. params follows "?" directly, before the common
	 * parameters.
	 */
	private static String shopUrl(Context context, String path, String params) {
		return ServerConfig.getServerUrl(context, "") + path + "." + ServerConfig.pageExtension + "?" + params
				+ ServerConfig.getCommonParams(context);
	}

	/** A page the server gives as html with its detail data, e.g. a goods' detail. */
	public static HtmlPage fetchHtml(Context context, String url, String navId, String keyword, String params,
			int page, int cacheTime, String sort, String filter, int pageSize, ActionItem item, boolean useCache)
			throws Exception {
		// keyword is encoded, but sort, filter and params are not. params comes after PageSize, so
		// it must begin with &. cacheTime and useCache go straight to the request.
		return new HtmlPage(HttpClient.request(context, shopUrl(context, url, "NavID=" + navId + "&Keyword="
				+ URLEncoder.encode(keyword) + "&Sort=" + sort + "&Filter=" + filter + "&Page=" + page + "&PageSize="
				+ pageSize + params), cacheTime, useCache, false));
	}

	/**
	 * params is the whole query after "?".
	 */
	public static ApiResponse loadShopHome(Context context, String params) throws Exception {
		return new ApiResponse(HttpClient.request(context, shopUrl(context, "/weshop/shop/WsShopHome", params), 0,
				false, false));
	}

	public static ShopPage loadShopPage(Context context, String params) throws Exception {
		return new ShopPage(HttpClient.request(context, shopUrl(context, "/weshop/shop/WsShopDetail", params), 0,
				false, false));
	}

	/** The shop's media; the url is the server's path and query of them. */
	public static ApiResponse getShopMedia(Context context, String url) throws Exception {
		return new ApiResponse(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + url
				+ ServerConfig.getCommonParams(context), 0, false, false));
	}

	public static CommentPage loadComments(Context context, String params, int page, int pageSize) throws Exception {
		// params comes after PageSize, so it must begin with &.
		return new CommentPage(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentList", "Page="
				+ page + "&PageSize=" + pageSize + params), 0, false, false));
	}

	/** The comments waiting in the approval list. */
	public static CommentPage loadApprovalComments(Context context, String params, int page, int pageSize)
			throws Exception {
		return new CommentPage(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentApprovalList",
				"Page=" + page + "&PageSize=" + pageSize + params), 0, false, false));
	}

	public static ActionInfo removeComment(Context context, long commentId) throws Exception {
		return new ActionInfo(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentRemove",
				"commentId=" + commentId), 0, false, false).getElement("StatusInfo"));
	}

	/** Posts a comment on a goods, or on the shop when the goods is 0, maybe as a reply. */
	public static CommentPostResult postComment(Context context, long itemId, String content, long replyUserId,
			long replyCommentId, long shopId, String images, String location) throws Exception {
		// content, images and location are encoded and so must not be null. The ids go as plain
		// numbers.
		return new CommentPostResult(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentPost",
				"itemId=" + itemId + "&shopId=" + shopId + "&content=" + URLEncoder.encode(content) + "&replyUserId="
						+ replyUserId + "&replyCommentId=" + replyCommentId + "&images=" + URLEncoder.encode(images)
						+ "&location=" + URLEncoder.encode(location)), 0, false, false));
	}

	/** A failed answer with the message, for a request that got none. */
	public static Document failure(String message) {
		// Builds a Document holding only StatusInfo.message; String.valueOf turns a null message
		// into "null". put throws only for a null key, so the checked exception is rethrown
		// unchecked.
		try {
			return new Document(new org.json.JSONObject().put("StatusInfo",
					new org.json.JSONObject().put("message", String.valueOf(message))).toString());
		} catch (org.json.JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private static Document weshop(Context context, String route, String query) throws Exception {
		// route is joined under the shop prefix with the page extension; query follows "?"
		// directly.
		return HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/weshop/" + route + "."
				+ ServerConfig.pageExtension + "?" + query + ServerConfig.getCommonParams(context), 0, false, false);
	}

	/** The user's cart; the query changes it first (a quantity, a coupon) when given. */
	public static Document getCart(Context context, String route, String query) throws Exception {
		return weshop(context, route, query);
	}

	public static SubmitResult getOrderPrice(Context context, String goodsId, int count, String couponId) throws Exception {
		// goodsId and couponId are encoded and so must not be null.
		return new SubmitResult(weshop(context, "OrderPrice", "GoodsID=" + URLEncoder.encode(goodsId) + "&Count=" + count
				+ "&CouponID=" + URLEncoder.encode(couponId)));
	}

	public static ActionInfo submitOrder(Context context, String goodsId, int count, String couponId,
			ReceiverAddress receiver) throws Exception {
		// ReceiverID is added only when an address is given.
		return new ActionInfo(weshop(context, "OrderSubmit", "GoodsID=" + URLEncoder.encode(goodsId) + "&Count=" + count
				+ "&CouponID=" + URLEncoder.encode(couponId) + (receiver == null ? "" : "&ReceiverID=" + receiver.id))
				.getElement("StatusInfo"));
	}

	public static Document getOrders(Context context, String filter) throws Exception {
		return weshop(context, "Orders", filter);
	}

	public static WeShopOrderData getOrderDetail(Context context, String orderId) throws Exception {
		return new WeShopOrderData(weshop(context, "OrderDetail", "OrderID=" + URLEncoder.encode(orderId)));
	}

	/** Confirms (244) or resets (245) the order the action names. */
	public static ActionInfo doOrderAction(Context context, ActionItem item) throws Exception {
		// The action's sourceId is sent as the order id and its type as Type, e.g. 244 to confirm.
		return new ActionInfo(weshop(context, "OrderAction", "OrderID=" + URLEncoder.encode(item.sourceId) + "&Type="
				+ item.type).getElement("StatusInfo"));
	}

	public static LogisticResponse getLogistic(Context context, String orderId) throws Exception {
		return new LogisticResponse(weshop(context, "Logistic", "OrderID=" + URLEncoder.encode(orderId)));
	}

	/** The pay result's dialog; its button closes the pay screen with the action's result. */
	public static AlertDialog showAlert(cn.ralrotra.client3201443.PaylistActivity activity, String title, String message,
			int icon) {
		// Shown at once and returned; the ok button's listener receives the pay activity.
		return new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.ralrotra.client3201443.R.string.alert_dialog_ok, new PayDialogDismissListener(activity)).show();
	}

	public static android.app.ProgressDialog showProgressDialog(Activity activity, String title, String message,
			boolean cancelable) {
		// Indeterminate and shown at once; cancelable decides whether Back can close it.
		return android.app.ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** The action's form, fetched from the server. */
	public static ActionResult fetchAction(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem item, boolean useCache) throws Exception {
		// The item's serverKey picks the server and its cacheTime the cache lifetime. A null
		// sourceId is sent empty, but param must not be null.
		String url = ServerConfig.getServerUrl(context, item.serverKey) + "/action/Action." + ServerConfig.pageExtension
				+ "?ActionID=" + actionId + "&ZID=" + zid + "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId)
				+ "&Param=" + URLEncoder.encode(param) + ServerConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, item.cacheTime, useCache, false));
	}

	/** Sends a form's values, each under its field's name, to the action; the answer says how it went. */
	public static ActionResult submitAction(Context context, ActionItem item, android.os.Bundle values) throws Exception {
		StringBuilder url = new StringBuilder(ServerConfig.getServerUrl(context, item.serverKey) + "/action/Submit."
				+ ServerConfig.pageExtension + "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID="
				+ URLEncoder.encode(item.sourceId) + "&Param=" + URLEncoder.encode(item.actionParam));
		// Each bundle entry becomes &name=value in the bundle's key order, with the value through
		// String.valueOf, so a null value goes as "null".
		for (String name : values.keySet()) {
			url.append('&').append(URLEncoder.encode(name)).append('=').append(URLEncoder.encode(String.valueOf(values.get(name))));
		}
		return new ActionResult(HttpClient.request(context, url + ServerConfig.getCommonParams(context), 0, false, false));
	}

	/** The images the source names: an image set, or the one image the source is. */
	public static ImageSet getImageSet(Context context, String sourceId) throws Exception {
		return new ImageSet(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + "/image/ImageSet."
				+ ServerConfig.pageExtension + "?SourceID=" + URLEncoder.encode(sourceId) + ServerConfig.getCommonParams(context),
				0, false, false));
	}

	/** The address the media the source names plays from. */
	public static String getMediaUrl(Context context, String sourceId) {
		// Only builds the url; nothing is fetched.
		return ServerConfig.getServerUrl(context, "") + "/media/Media." + ServerConfig.pageExtension + "?SourceID="
				+ URLEncoder.encode(sourceId) + ServerConfig.getCommonParams(context);
	}

	/** The places of a map list (route MapList), a place's card (MapCard) or a shake's find (Shake). */
	public static PlaceResult getPlaces(Context context, String route, String sourceId) throws Exception {
		// route is appended right after the server url, so it must start with a slash.
		return new PlaceResult(HttpClient.request(context, ServerConfig.getServerUrl(context, "") + route + "."
				+ ServerConfig.pageExtension + "?SourceID=" + URLEncoder.encode(sourceId) + ServerConfig.getCommonParams(context),
				0, false, false));
	}
}
