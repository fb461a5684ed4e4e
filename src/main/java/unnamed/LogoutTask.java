package unnamed;

import android.content.Context;

/**
 * Network logout runs on its own thread.
 */
final class LogoutTask implements Runnable {
	final LogoutClickListener listener;
	
	LogoutTask(LogoutClickListener activity) {
		this.listener = activity;
	}
	
	public final void run() {
		try {
			Context ctx = this.listener.holder.parent.activity;
			String URIString = ServerConfig.getServerUrl(ctx,"") + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(ctx);
			Document document = HttpClient.request(ctx, URIString, 0, true, false);
			// Only the StatusInfo element decides success.
			ActionInfo ai = new ActionInfo(document.getElement("StatusInfo"));
			if (ai.success) {	
				this.listener.holder.parent.activity.handler.post(new LogoutSuccessRunnable(this));				
			}else{
				this.listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));				
			}
		} catch (Exception un) {
			// An exception is a failed logout: the failure runnable says so and closes the dialog.
			un.printStackTrace();
			this.listener.holder.parent.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
