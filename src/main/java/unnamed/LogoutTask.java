/*
 * Sends the logout request off the UI thread and reports the result by posting a success or
 * failure runnable to the options activity's handler. The reply counts as success only when its
 * StatusInfo element parses to a successful ActionInfo.
 */
package unnamed;

import android.content.Context;

final class LogoutTask implements Runnable {
	final LogoutClickListener listener;
	
	LogoutTask(LogoutClickListener listener) {
		this.listener = listener;
	}
	
	public final void run() {
		try {
			Context context = this.listener.holder.parent.activity;
			// The common parameters follow a bare "?" with no other query fields before them.
			String url = ServerConfig.getServerUrl(context,"") + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context);
			Document document = HttpClient.request(context, url, 0, true, false);
			ActionInfo status = new ActionInfo(document.getElement("StatusInfo"));
			if (status.success) {	
				this.listener.holder.parent.activity.handler.post(new LogoutSuccessRunnable(this));				
			}else{
				this.listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));				
			}
		} catch (Exception e) {
			// An exception is a failed logout: the failure runnable says so and closes the dialog.
			e.printStackTrace();
			this.listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
