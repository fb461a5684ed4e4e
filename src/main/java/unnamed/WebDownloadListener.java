package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class WebDownloadListener implements DownloadListener {

	public WebDownloadListener(WeShopAroundDetailView arg1) {

	}

	@Override
	public final void onDownloadStart(final String url, String arg2, String arg3, String arg4, long arg5) {
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165373).setPositiveButton(2131165221, new DownloadPositiveListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
