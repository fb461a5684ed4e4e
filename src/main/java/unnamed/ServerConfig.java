/*
 * Static settings shared by the request code: getServerUrl picks the server address, and
 * getCommonParams builds the appid and encoded login-string parameters.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3201443.R;

/**
 * Where the server is and what every request carries.
 */
public final class ServerConfig {
	public static String pageExtension = "json";
	public static String scriptExt = "json";
	public static String extension = "json";
	public static String apiVersion = "1";

	/** The login string of the logged-in user; empty when nobody is logged in. */
	public static String loginString = "";

	/**
	 * The server's address: the given key when it is an address itself, else the setting.
	 */
	public static String getServerUrl(Context context, String serverKey) {
		// Any key that starts with http, including https, is returned untouched; a null key or any
		// other key falls back to the server_url resource.
		if (serverKey != null && serverKey.startsWith("http")) {
			return serverKey;
		}
		return context.getString(R.string.server_url);
	}

	/**
	 * Gives the same result as getServerUrl for the same arguments.
	 */
	public static String getBaseUrl(Context context, String serverKey) {
		return getServerUrl(context, serverKey);
	}

	/**
	 * The parameters every request ends with, each behind an "&".
	 */
	public static String getCommonParams(Context context) {
		// The login string is URL-encoded so characters such as & or = cannot split the query; the
		// appid resource is added as it is.
		return "&appid=" + context.getString(R.string.appid) + "&loginstr="
				+ URLEncoder.encode(loginString);
	}

	public static String getSuffix(Context context) {
		return getCommonParams(context);
	}
}
