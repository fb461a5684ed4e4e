/*
 * Adds a message the server accepted to the history view's list and decides whether its time is
 * shown. On first use it creates and sets the list adapter; otherwise it refreshes the adapter and
 * scrolls to the end. Finally it clears the input.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class SendSuccessTask implements Runnable {
    SendSuccessTask(SendMessageTask task, SendMessageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
		try {
			// With no stored last time, lastMillis stays 0, so the gap is measured from the epoch
			// and any current time is shown.
			long lastMillis = 0;

			if (!(WeShopMessageHistroyListView.getLastTime(task.sender.historyView) == null || WeShopMessageHistroyListView.getLastTime(task.sender.historyView).equals(""))) {
				Date then = WeShopMessageHistroyListView.getDateFormat(task.sender.historyView).parse(WeShopMessageHistroyListView.getLastTime(task.sender.historyView));
				lastMillis = then.getTime();
			}

			Date to = WeShopMessageHistroyListView.getDateFormat(task.sender.historyView).parse(result.message.time);
			long minutes = (to.getTime() - lastMillis) / 1000 / 60;

			// Hide the timestamp when the message follows the previous one within 20 minutes
			WeShopMessageHistroyListView.setLastTime(task.sender.historyView, result.message.time);
			if (minutes < 20) {
				result.message.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		WeShopMessageHistroyListView.getMessages(task.sender.historyView).add(result.message);

		// The first message creates the adapter over the shared message list; later ones only
		// refresh it.
		if (task.sender.historyView.adapter == null) {
			task.sender.historyView.adapter = new MessageAdapter(task.sender.historyView, WeShopMessageHistroyListView.getActivity(task.sender.historyView), WeShopMessageHistroyListView.getMessages(task.sender.historyView));
			WeShopMessageHistroyListView.getListView(task.sender.historyView).setAdapter(task.sender.historyView.adapter);
		} else {
			task.sender.historyView.adapter.notifyDataSetChanged();
			// Selecting the last index scrolls to the new message; the branch that creates the
			// adapter does not scroll.
			WeShopMessageHistroyListView.getListView(task.sender.historyView).setSelection(WeShopMessageHistroyListView.getMessages(task.sender.historyView).size() - 1);
		}

		WeShopMessageHistroyListView.getInput(task.sender.historyView).setMessage("");
    }

    private SendMessageTask task;
    private SendMessageResult result;
}
