/*
 * Makes HTTP requests to the server and parses the answers into Documents, using an in-memory
 * answer cache shared by all callers. request checks the cache and downloads on a miss. It stores
 * the raw text only when cacheTime is positive and the status reports success. get and fetch
 * forward to request unchanged. download is the one network path, used for documents, form posts
 * and bitmaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * Fetches server answers; a successful answer may be kept for cacheTime seconds.
 */
public final class HttpClient {
	/**
	 * Maps a cache key to {expiry time in milliseconds as a Long, answer text}; every read and
	 * write synchronizes on the map itself.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	public static Document request(Context context, String url, int cacheTime, boolean useCache, boolean gzip)
			throws Exception {
		// A content page's refresh (Refresh=1) keeps its fresh answer for the page's own url.
		String key = url.replace("&Refresh=1", "&Refresh=0");
		synchronized (cache) {
			Object[] kept = cache.get(key);
			// An entry is served only while its expiry is still ahead. When useCache is false the
			// read is skipped, but a successful answer is still stored.
			if (useCache && kept != null && (Long) kept[0] > System.currentTimeMillis()) {
				return new Document((String) kept[1]);
			}
		}
		// The lock is not held during the download, so two callers may fetch the same url at once;
		// the later put replaces the earlier one.
		String text = new String(download(url, gzip, null), "UTF-8");
		Document document = new Document(text);
		if (cacheTime > 0 && new ActionInfo(document.getElement("StatusInfo")).success) {
			synchronized (cache) {
				// Expiry is now plus cacheTime seconds; the long literal keeps the product from
				// overflowing int. For example, 60 gives now + 60000 ms.
				cache.put(key, new Object[] { System.currentTimeMillis() + cacheTime * 1000L, text });
			}
		}
		return document;
	}

	public static Document get(Context context, String url, int cacheTime, boolean useCache, boolean gzip)
			throws Exception {
		return request(context, url, cacheTime, useCache, gzip);
	}

	public static Document fetch(Context context, String url, int cacheTime, boolean useCache, boolean gzip)
			throws Exception {
		return request(context, url, cacheTime, useCache, gzip);
	}

	/** Sends the form body (e.g. "p=...") by POST, so a password in it stays out of the url; nothing is kept. */
	public static Document post(Context context, String url, String body) throws Exception {
		// A post always asks for gzip and never reads or writes the cache.
		return new Document(new String(download(url, true, body), "UTF-8"));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		byte[] data = download(url, false, null);
		// decodeByteArray returns null when the bytes are not a decodable image, so callers may
		// get null without an exception.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	static byte[] download(String url, boolean gzip, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		if (gzip) {
			connection.setRequestProperty("Accept-Encoding", "gzip");
		}
		try {
			// Writing a body turns the request into a POST; this has to happen before the response
			// code is read.
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, including other 2xx codes, throws an exception that
			// carries the code and the url.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			}
			InputStream in = connection.getInputStream();
			// The stream is decompressed only when the server reports gzip encoding, whatever the
			// request asked for.
			if ("gzip".equals(connection.getContentEncoding())) {
				in = new GZIPInputStream(in);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// Disconnect runs both after a normal return and after any throw above.
			connection.disconnect();
		}
	}
}
