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

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** The action's form, fetched from the server. */
	public static ActionResult fetchAction(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem item, boolean useCache) throws Exception {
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
		for (String name : values.keySet()) {
			url.append('&').append(URLEncoder.encode(name)).append('=').append(URLEncoder.encode(String.valueOf(values.get(name))));
		}
		return new ActionResult(HttpClient.request(context, url + ServerConfig.getCommonParams(context), 0, false, false));
	}
}
