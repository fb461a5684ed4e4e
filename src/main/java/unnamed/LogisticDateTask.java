/*
 * Takes a logistic answer and, on success, gives each record a date label and hands the records to
 * the adapter. It then writes into the tip view how long ago the last record in the list happened.
 * On failure it posts LogisticFailRunnable. While the loop runs, the year, month and day fields on
 * the view hold the date of the last labelled record; afterwards they are reset to today.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticDateTask implements Runnable {
	final LogisticFetcher logisticFetcher;
    final LogisticResponse response;
    LogisticDateTask(LogisticFetcher logisticFetcher, LogisticResponse response) {
        this.logisticFetcher = logisticFetcher;
        this.response = response;
    }

    @Override
    public final void run() {
		if(response.status.success == true) {
			for(int i = 0; i < response.body.records.size(); i++) {
				try {
					LogisticRecord record = (LogisticRecord)response.body.records.get(i);
					// A record whose time fails to parse is skipped and keeps whatever label it
					// had.
					Date to = WeShopLogisticView.getDateFormat(logisticFetcher.owner.view).parse(record.time);
					// The first record always gets a label and seeds the stored year, month and
					// day.
					if(i == 0) {
						WeShopLogisticView.setYear(logisticFetcher.owner.view, to.getYear());
						WeShopLogisticView.setMonth(logisticFetcher.owner.view, to.getMonth());
						WeShopLogisticView.setDay(logisticFetcher.owner.view, to.getDate());
						// Keeps the text between the first '-' and the first space, which is
						// month-day for a time shaped year-month-day hour:minute:second.
						record.dateLabel = record.time.substring(record.time.indexOf("-") + 1, record.time.indexOf(" "));
					} else {
						// A later record gets a label only when its day differs from the stored
						// one, so consecutive records on one day show a single label.
						if(WeShopLogisticView.getYear(logisticFetcher.owner.view) != to.getYear() || WeShopLogisticView.getMonth(logisticFetcher.owner.view) != to.getMonth() || WeShopLogisticView.getDay(logisticFetcher.owner.view) != to.getDate()) {
							WeShopLogisticView.setYear(logisticFetcher.owner.view, to.getYear());
							WeShopLogisticView.setMonth(logisticFetcher.owner.view, to.getMonth());
							WeShopLogisticView.setDay(logisticFetcher.owner.view, to.getDate());
							record.dateLabel = record.time.substring(record.time.indexOf("-") + 1, record.time.indexOf(" "));
						} else {
							record.dateLabel = "";
						}
						
						// Only labelled records after the first reach the today and yesterday
						// check; the first record keeps its month-day text.
						if(!record.dateLabel.equals("")) {
							Date today = new Date();
							
							if(to.getYear() == today.getYear() && to.getMonth() == today.getMonth()  && to.getDate() == today.getDate()) {
								record.dateLabel = WeShopLogisticView.getContext(logisticFetcher.owner.view).getString(R.string.wesh_logis_today);
							}
							
							// One day after the record's date falls on today: the record is from yesterday
							DateHelper nextDay = new DateHelper(to);
							nextDay.addDays(1);
							
							if(nextDay.getYear() == today.getYear() && nextDay.getMonth() == today.getMonth()  && nextDay.getDay() == today.getDate()) {
								record.dateLabel = WeShopLogisticView.getContext(logisticFetcher.owner.view).getString(R.string.wesh_logis_yestoday);
							}
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			// The adapter now holds this answer's list, with the labels just set.
			WeShopLogisticView.getAdapter(logisticFetcher.owner.view).setItems(response.body.records);
			WeShopLogisticView.getAdapter(logisticFetcher.owner.view).notifyDataSetChanged();
			
			try {
				// An empty list leaves the tip text as it was.
				if(response.body.records.size() > 0) {
					Date to = new Date();
					
					WeShopLogisticView.setYear(logisticFetcher.owner.view, to.getYear());
					WeShopLogisticView.setMonth(logisticFetcher.owner.view, to.getMonth());
					WeShopLogisticView.setDay(logisticFetcher.owner.view, to.getDate());
					
					// Despite its name, this is the last record in the list.
					LogisticRecord first = (LogisticRecord)response.body.records.get(response.body.records.size() - 1);
					Date then = WeShopLogisticView.getDateFormat(logisticFetcher.owner.view).parse(first.time);
					
					// Whole days and remaining hours elapsed since the last record in the list
					long days = (to.getTime() - then.getTime()) / 1000 / 24 / 60 / 60;
					// Example: a gap of 90,000,000 ms is 25 hours, giving days 1 and hours 25 - 24
					// = 1.
					long hours = ((to.getTime() - then.getTime()) / 1000 / 60 / 60) - days * 24;
					// In the string resource, '#' is replaced by the days and '*' by the hours.
					WeShopLogisticView.getTipView(logisticFetcher.owner.view).setText(WeShopLogisticView.getContext(logisticFetcher.owner.view).getString(R.string.wesh_logis_time).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(logisticFetcher.owner.view).post(new LogisticFailRunnable(this));
		}
    }
}
