/*
 * Checks the server for an app update off the UI thread and posts one of three runnables to the
 * activity's handler: the update-available one with a built message and the response's URL on
 * success, the failed one with the response on an unsuccessful status, and the error one with the
 * exception.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3201443.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckButtonListener holder;
	
	UpdateCheckTask(UpdateCheckButtonListener holder) {
		this.holder = holder;
	}
	
	public final void run() {
		String msg;				
		try {				
			Context context = this.holder.parent.activity;
			String url = ServerConfig.getServerUrl(context,"") + "/utility/Update." + ServerConfig.pageExtension +  "?" + ServerConfig.getCommonParams(context);
			// Unlike the logout and coupon requests, this call passes true as the last flag.
			Document document = HttpClient.request(context, url, 0, true, true);
			UpdateInfoResponse response = new UpdateInfoResponse(document);
			if(response.status.success){
				msg = "";
				// The message has three lines: VersionName with PublishTime, VersionName1 with the
				// server's version name, and the release note, each label followed by a full-width
				// colon.
				msg += this.holder.parent.activity.getString(R.string.VersionName) + "：" + this.holder.parent.activity.getString(R.string.PublishTime)+ "\n";
				msg += this.holder.parent.activity.getString(R.string.VersionName1) + "：" + response.versionName + "\n";
				msg += this.holder.parent.activity.getString(R.string.ReleaseNote) + "：" + response.releaseNote;
				this.holder.parent.activity.handler.post(new UpdateAvailableRunnable(this,msg,response.url));
			}else{
				this.holder.parent.activity.handler.post(new UpdateFailedRunnable(this,response));
			}												
		} catch (Exception e) {
			this.holder.parent.activity.handler.post(new UpdateErrorRunnable(this,e));
		}		
	}
}
