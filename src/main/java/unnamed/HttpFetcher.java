/*
 * Runs HttpClient.request on a new thread and joins it, passing either the Document or the thrown
 * exception back through a one-slot array.
 */
package unnamed;

import android.content.Context;

/**
 * Hands on to HttpClient.request on a worker thread and waits for it, so a caller on the UI
 * thread may fetch.
 */
public final class HttpFetcher {
	public static Document fetch(final Context context, final String url, final int cacheTime,
			final boolean useCache, final boolean gzip) throws Exception {
		final Object[] answer = new Object[1];
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					answer[0] = HttpClient.request(context, url, cacheTime, useCache, gzip);
				} catch (Exception e) {
					answer[0] = e;
				}
			}
		});
		thread.start();
		// join blocks the caller until the worker ends, so the call is synchronous. Because the
		// thread has ended, the worker's write to answer is visible here.
		thread.join();
		if (answer[0] instanceof Exception) {
			throw (Exception) answer[0];
		}
		return (Document) answer[0];
	}
}
