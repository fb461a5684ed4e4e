/*
 * Lets the user build an album of up to LIMIT photos from the device's images or the camera. The
 * photos list ends with a type 0 placeholder item. Picked images go in as type 1 with their media
 * id, and camera shots as type 2 with the stored camera path, both inserted just before the
 * placeholder. A second grid lists every image from the media store, with checked states kept in
 * pickerState beside the ids, and updateCount refreshes the counter and album grid after each
 * change. Camera results arrive through onActivityResult, since the view registers itself as the
 * activity's result listener.
 */
package cn.ralrotra.client3201443.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumHolder;
import unnamed.AlbumItem;
import unnamed.AlbumPickerState;

/**
 * Picks up to nine photos: from the phone's pictures or taken with the camera. The chosen ones
 * show in a grid with their count; a tap on one takes it out again.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener {
	/**
	 * onActivityResult ignores results that carry any other request code.
	 */
	public static final int CAPTURE_REQUEST = 50001;
	/**
	 * Counts photos only. Because the list also holds the placeholder, an add is allowed while
	 * size() is at most LIMIT, that is, with at most eight photos before the add.
	 */
	private static final int LIMIT = 9;

	private BaseActivity activity;
	private ArrayList<AlbumItem> photos = new ArrayList<AlbumItem>();
	private int photoCount;
	private String cameraPath;
	private TextView countText;
	private TextView limitView;
	private AlbumGridAdapter gridAdapter;
	private AlbumPickerState pickerState = new AlbumPickerState();
	private BaseAdapter pickerAdapter;
	private Animation shakeAnimation;

	public WeShopAlbumView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// The placeholder sits last; every insertion uses index size() - 1, so it stays there.
		photos.add(new AlbumItem(0, ""));
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setDuration(500);
		// Four back-and-forth cycles of a 10 px sideways shift within 500 ms, used to shake the
		// limit text when the album is full.
		shakeAnimation.setInterpolator(new CycleInterpolator(4));

		LinearLayout top = new LinearLayout(activity);
		countText = new TextView(activity);
		top.addView(countText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		limitView = new TextView(activity);
		limitView.setText(R.string.ws_album_limit);
		top.addView(limitView);
		Button camera = new Button(activity);
		camera.setText(R.string.ws_album_camera);
		camera.setOnClickListener(new AlbumHolder(this).captureListener());
		top.addView(camera);
		addView(top);

		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		gridAdapter = new AlbumGridAdapter(this);
		grid.setAdapter(gridAdapter);
		addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		loadPictures();
		GridView picker = new GridView(activity);
		picker.setNumColumns(4);
		// The picker adapter reads pickerState directly, so imageIds and checkedStates have to
		// keep the same length and order.
		pickerAdapter = new BaseAdapter() {
			public int getCount() {
				return pickerState.imageIds.size();
			}

			public Object getItem(int position) {
				return pickerState.imageIds.get(position);
			}

			public long getItemId(int position) {
				return pickerState.imageIds.get(position);
			}

			public View getView(final int position, View convertView, ViewGroup parent) {
				ImageView cell = convertView == null ? new ImageView(activity) : (ImageView) convertView;
				// Checked cells get an opaque highlight and unchecked ones a transparent
				// background, so a recycled cell is reset either way.
				cell.setBackgroundColor(pickerState.checkedStates.get(position) ? 0xff33aa33 : 0);
				cell.setPadding(4, 4, 4, 4);
				activity.imageLoader.displayImage(activity, pickerState.imageIds.get(position) + "", cell, null, 0, 0,
						null, 5);
				// A new listener is set on each bind, so a recycled cell acts on its current
				// position.
				cell.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						pick(position);
					}
				});
				return cell;
			}
		};
		picker.setAdapter(pickerAdapter);
		addView(picker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		activity.activityResultListener = this;
		// Runs after gridAdapter exists, since updateCount reads its count.
		updateCount();
	}

	/** The phone's pictures, newest first. */
	private void loadPictures() {
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the picker empty.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			// Each row adds one id and one false flag, so the two lists grow in step.
			pickerState.imageIds.add(cursor.getLong(0));
			pickerState.checkedStates.add(false);
		}
		cursor.close();
	}

	/** A picked picture joins the album, a picked one again leaves it; a full album shakes its limit. */
	private void pick(int position) {
		String id = pickerState.imageIds.get(position) + "";
		if (pickerState.checkedStates.get(position)) {
			// The loop stops before the last index, so the placeholder is never removed. Only type
			// 1 items match, so a camera photo whose path equals the id text is never taken out.
			for (int i = 0; i < photos.size() - 1; i++) {
				if (photos.get(i).type == 1 && photos.get(i).id.equals(id)) {
					photos.remove(i);
					break;
				}
			}
			pickerState.checkedStates.set(position, false);
		} else if (photos.size() <= LIMIT) {
			photos.add(photos.size() - 1, new AlbumItem(1, id));
			pickerState.checkedStates.set(position, true);
		} else {
			limitView.startAnimation(shakeAnimation);
			// Returning here skips the refresh, since nothing changed.
			return;
		}
		pickerAdapter.notifyDataSetChanged();
		updateCount();
	}

	/** A photo taken joins the album. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Uses the same limit test as pick; when the album is full, the shot is left out with no
		// feedback.
		if (requestCode == CAPTURE_REQUEST && resultCode == Activity.RESULT_OK && photos.size() <= LIMIT) {
			photos.add(photos.size() - 1, new AlbumItem(2, cameraPath));
			updateCount();
		}
	}

	private void updateCount() {
		photoCount = gridAdapter.getCount();
		// Shows, for example, 3/9 when the grid adapter counts three.
		countText.setText(photoCount + "/" + LIMIT);
		gridAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList<AlbumItem> getPhotos(WeShopAlbumView view) {
		return view.photos;
	}

	public static void setPhotoCount(WeShopAlbumView view, int count) {
		view.photoCount = count;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static TextView getLimitView(WeShopAlbumView view) {
		return view.limitView;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	public static AlbumGridAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static AlbumPickerState getPickerState(WeShopAlbumView view) {
		return view.pickerState;
	}

	public static BaseAdapter getPickerAdapter(WeShopAlbumView view) {
		return view.pickerAdapter;
	}
}
