package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

/**
 * Adds a sent message to the history list and clears the input box.
 */
final class SendSuccessTask implements Runnable {
    SendSuccessTask(SendMessageTask task, HttpResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
		try {
			// With no previous time, lastMillis stays 0, so minutes is very large and the
			// timestamp is kept.
			long lastMillis = 0;

			if (!(WeShopMessageHistroyListView.getLastTime(task.host.historyView) == null || WeShopMessageHistroyListView.getLastTime(task.host.historyView).equals(""))) {
				Date then = WeShopMessageHistroyListView.getDateFormat(task.host.historyView).parse(WeShopMessageHistroyListView.getLastTime(task.host.historyView));
				lastMillis = then.getTime();
			}

			Date to = WeShopMessageHistroyListView.getDateFormat(task.host.historyView).parse(result.message.time);
			// Example: previous 10:00, new 10:15 gives 15 minutes, so the timestamp is hidden.
			long minutes = (to.getTime() - lastMillis) / 1000 / 60;

			// Hide the timestamp when the message follows the previous one within 20 minutes
			WeShopMessageHistroyListView.setLastTime(task.host.historyView, result.message.time);
			// lastTime already holds the real time, so blanking the message here does not affect
			// the next comparison.
			if (minutes < 20) {
				result.message.time = "";
			}
		} catch (ParseException e) {
			// On a parse failure the message is still added with its time intact.
			e.printStackTrace();
		}

		WeShopMessageHistroyListView.getMessages(task.host.historyView).add(result.message);

		// The adapter is created with the first message. Later messages notify it and scroll to
		// the newest row.
		if (task.host.historyView.adapter == null) {
			task.host.historyView.adapter = new MessageAdapter(task.host.historyView, WeShopMessageHistroyListView.getActivity(task.host.historyView), WeShopMessageHistroyListView.getMessages(task.host.historyView));
			WeShopMessageHistroyListView.getListView(task.host.historyView).setAdapter(task.host.historyView.adapter);
		} else {
			task.host.historyView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.host.historyView).setSelection(WeShopMessageHistroyListView.getMessages(task.host.historyView).size() - 1);
		}

		WeShopMessageHistroyListView.getInput(task.host.historyView).setMessage("");
    }

    private SendMessageTask task;
    private HttpResponse result;
}
