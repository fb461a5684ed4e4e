package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

final class SendFailTask implements Runnable {
    private SendMessageTask task;
    private HttpResponse result;
	SendFailTask(SendMessageTask task, HttpResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
    	// Shows the failure message in a dialog against the history view's activity.
    	WeShopMessageHistroyListView.showDialog(task.host.historyView, WeShopMessageHistroyListView.getActivity(task.host.historyView), result.status.message);
    }
}
