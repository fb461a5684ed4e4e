package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

final class SendFailTask implements Runnable {
    private SendMessageTask task;
    private SendMessageResult result;
	SendFailTask(SendMessageTask task, SendMessageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
    	// Shows the failure message in a dialog against the history view's activity.
    	WeShopMessageHistroyListView.showDialog(task.sender.historyView, WeShopMessageHistroyListView.getActivity(task.sender.historyView), result.status.message);
    }
}
