package unnamed;

import android.content.Context;

import cn.ralrotra.client3201443.R;

/**
 * Runs off the UI thread. All UI work is posted to the activity's handler.
 */
final class UpdateCheckTask implements Runnable {
	final UpdateCheckButtonListener holder;
	
	UpdateCheckTask(UpdateCheckButtonListener holder) {
		this.holder = holder;
	}
	
	public final void run() {
		String msg;				
		try {				
			Context ctx = this.holder.parent.activity;
			// The common parameters follow "?" directly, so they form the whole query string.
			String URIString = ServerConfig.getServerUrl(ctx,"") + "/utility/Update." + ServerConfig.pageExtension +  "?" + ServerConfig.getCommonParams(ctx);
			Document document = HttpClient.request(ctx, URIString, 0, true, true);
			UpdateInfoResponse uir = new UpdateInfoResponse(document);
			if(uir.status.success){
				msg = "";
				// The message has three lines: labelled version and publish time, then the
				// server's version name, then its release note.
				msg += this.holder.parent.activity.getString(R.string.VersionName) + "：" + this.holder.parent.activity.getString(R.string.PublishTime)+ "\n";
				msg += this.holder.parent.activity.getString(R.string.VersionName1) + "：" + uir.versionName + "\n";
				msg += this.holder.parent.activity.getString(R.string.ReleaseNote) + "：" + uir.releaseNote;
				final String url = uir.url;
				this.holder.parent.activity.handler.post(new UpdateAvailableRunnable(this,msg,url));
			}else{
				this.holder.parent.activity.handler.post(new UpdateFailedRunnable(this,uir));
			}												
		} catch (Exception un) {
			// Any failure, including network or parse errors, is posted as an error runnable
			// instead of being thrown.
			this.holder.parent.activity.handler.post(new UpdateErrorRunnable(this,un));
		}		
	}
}
