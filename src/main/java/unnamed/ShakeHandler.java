/*
 * A Handler that also drives the shake lookup. refresh asks ApiClient.getPlaces for /shake/Shake
 * on a new thread, then posts the answer back to this handler, so show runs on the handler's
 * thread and updates resultView there.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;

/**
 * Asks the server for a place at each shake and shows it; the place opens its card.
 */
public final class ShakeHandler extends Handler {
	private BaseActivity activity;
	private String sourceId;
	private TextView resultView;

	public ShakeHandler(BaseActivity activity, String sourceId, TextView resultView) {
		this.activity = activity;
		this.sourceId = sourceId;
		this.resultView = resultView;
	}

	public void refresh() {
		new Thread(new Runnable() {
			public void run() {
				PlaceResult result = null;
				try {
					result = ApiClient.getPlaces(activity, "/shake/Shake", sourceId);
				} catch (Exception e) {
					ApiClient.log("AppDebug", "shake: " + e);
				}
				// Copied into a final local so the posted Runnable can capture it; null means the
				// request threw.
				final PlaceResult answer = result;
				post(new Runnable() {
					public void run() {
						show(answer);
					}
				});
			}
		}).start();
	}

	private void show(PlaceResult answer) {
		// A failed request, a refused status or an empty place list each show text and remove the
		// click listener, so an earlier place can no longer be opened; a successful but empty
		// answer shows the status message.
		if (answer == null || !answer.status.success || answer.places.isEmpty()) {
			resultView.setText(answer == null ? activity.getString(R.string.str_toast_load_failed) : answer.status.message);
			resultView.setOnClickListener(null);
			return;
		}
		// Only the first place is shown, as its name and address on two lines.
		final MapCardInfo place = answer.places.get(0);
		resultView.setText(place.name + "\n" + place.address);
		resultView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem card = new ActionItem();
				card.type = ActionLauncher.MAP_CARD;
				card.title = place.name;
				card.sourceId = place.id;
				ActionLauncher.launch(activity, card, null);
			}
		});
	}
}
