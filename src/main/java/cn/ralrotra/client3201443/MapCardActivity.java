/*
 * Shows one place's card inside the shared screen. onCreate adds MapCardHeaderLayout, which stores
 * the card's views through the static setters. loadCard fetches the place on a background thread
 * and, back on the handler, keeps the first place as cardInfo and runs MapCardLoader to fill those
 * views.
 */
package cn.ralrotra.client3201443;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.MapCardHeaderLayout;
import unnamed.MapCardInfo;
import unnamed.MapCardLoader;
import unnamed.PlaceResult;

/**
 * A place's card: its map image, name, category, address and phone; the phone row dials it.
 */
public class MapCardActivity extends BaseActivity {
	/** The image shown where the map image loads. */
	public int locId = R.drawable.loading_tp;
	/**
	 * Null until loadCard succeeds.
	 */
	private MapCardInfo cardInfo;
	private ImageView cardImageView;
	private TextView nameView;
	private TextView categoryView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout dialLayout;

	/**
	 * These static accessors let helper classes reach the private fields.
	 */
	public static MapCardInfo getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	public static ImageView getCardImageView(MapCardActivity activity) {
		return activity.cardImageView;
	}

	public static void setCardImageView(MapCardActivity activity, ImageView view) {
		activity.cardImageView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getCategoryView(MapCardActivity activity) {
		return activity.categoryView;
	}

	public static void setCategoryView(MapCardActivity activity, TextView view) {
		activity.categoryView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getDialLayout(MapCardActivity activity) {
		return activity.dialLayout;
	}

	public static void setDialLayout(MapCardActivity activity, RelativeLayout view) {
		activity.dialLayout = view;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getImageHeight(MapCardActivity activity) {
		// Half the screen width, e.g. 360 on a 720-pixel screen.
		return getImageWidth(activity) / 2;
	}

	/** Fetches the card of the place the action names and shows it; a failed fetch says why. */
	public static void loadCard(final MapCardActivity activity) {
		// Read on the calling thread before the worker starts.
		final ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		new Thread(new Runnable() {
			public void run() {
				PlaceResult result = null;
				try {
					result = ApiClient.getPlaces(activity, "/map/MapCard", item.sourceId);
				} catch (Exception e) {
					ApiClient.log("AppDebug", "map card: " + e);
				}
				final PlaceResult answer = result;
				// Posted to the handler so the views change on the main thread.
				activity.handler.post(new Runnable() {
					public void run() {
						// Success needs a non-null answer, a true status and at least one place;
						// only the first place is kept.
						if (answer != null && answer.status.success && !answer.places.isEmpty()) {
							activity.cardInfo = answer.places.get(0);
							new MapCardLoader(activity).run();
						} else {
							// A successful answer with no places shows its own status message.
							ActionLauncher.showMessage(activity, answer == null ? activity.getString(R.string.str_toast_load_failed)
									: answer.status.message, null);
						}
					}
				});
			}
		}).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new MapCardHeaderLayout(this, this));
		// cardImageView is assigned only through setCardImageView, so the header layout must have
		// stored it while it was constructed.
		cardImageView.setImageResource(locId);
	}
}
