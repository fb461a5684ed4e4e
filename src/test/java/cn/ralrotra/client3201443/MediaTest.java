/*
 * Drives the app's media, image and map screens end to end under Robolectric, against the stub
 * server that setUp starts. Each test builds an ActionItem and hands it to ActionLauncher from a
 * bare BaseActivity. It then builds the target activity from the intent that launch starts, clicks
 * through that screen, and checks its text, its views or the next intent it starts. Media, sensor
 * and location input comes through Robolectric shadows, and idling the main looper runs posted
 * work before each check.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import cn.ralrotra.client3201443.view.ActionView;
import cn.ralrotra.client3201443.view.CListGMapView;
import cn.ralrotra.client3201443.view.CListMapView;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * Bare launcher activity: every launch in these tests starts from it, and its shadow records
	 * the intents those launches start.
	 */
	private BaseActivity from;

	@Before
	public void setUp() throws Exception {
		// The stub server has to be up before any screen loads, because the image sets, places and
		// goods the tests expect come from its store.
		TestSupport.startServer();
		from = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/**
	 * Builds the smallest ActionItem the launcher needs: a type from the ActionLauncher constants
	 * and the id of the thing to show. Tests that need more fields set them afterwards.
	 */
	private static ActionItem item(int type, String sourceId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		return item;
	}

	/** Launches the action as a page item does and returns the intent it starts. */
	private Intent launch(Activity activity, ActionItem item) {
		ActionLauncher.launch(activity, item, null);
		return started(activity);
	}

	private Intent launch(Activity activity, int type, String sourceId) {
		return launch(activity, item(type, sourceId));
	}

	/**
	 * Waits until an intent has been recorded before taking it, because a launch may start its
	 * activity only after loading. getNextStartedActivity also removes the intent, so the next
	 * call sees the following one.
	 */
	private Intent started(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Gathers the texts of the whole window through TestSupport.texts, so a contains check can
	 * match a label anywhere on screen.
	 */
	private static String text(Activity activity) {
		return TestSupport.texts(activity.getWindow().getDecorView());
	}

	@Test
	public void imageViewerMovesBetweenTheImagesAndGoesHome() {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
				launch(from, ActionLauncher.IMAGE_VIEWER, "garden")).setup().get();
		WebView web = find(viewer.getWindow().getDecorView(), WebView.class).get(0);
		// The garden set holds three images. The label counts from 1 and names the image shown,
		// and the WebView loads that image's path.
		waitFor(() -> text(viewer).contains("Red roses (1/3)"));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("path=red.png"));
		// Two clicks from the first image reach the third and last one, where the next control is
		// expected to be disabled.
		viewer.controls.next.performClick();
		viewer.controls.next.performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("path=blue.png"));
		assertFalse(viewer.controls.next.isEnabled());
		viewer.controls.previous.performClick();
		assertTrue(text(viewer).contains("Green leaves (2/3)"));
		// After a good load the shortcut list has a single entry, and that entry starts the main
		// activity.
		ListView shortcuts = find(viewer.getWindow().getDecorView(), ListView.class).get(0);
		assertEquals(1, shortcuts.getAdapter().getCount());
		shortcuts.getAdapter().getView(0, null, shortcuts).performClick();
		assertEquals(main.class.getName(), started(viewer).getComponent().getClassName());
	}

	@Test
	public void imageViewerFailedLoadOffersRetry() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
				launch(from, ActionLauncher.IMAGE_VIEWER, "pond")).setup().get();
		// The pond set has no images, so the viewer shows the failure text and its shortcut list
		// grows to two entries, the second being the retry.
		waitFor(() -> text(viewer).contains("No images pond"));
		ListView shortcuts = find(viewer.getWindow().getDecorView(), ListView.class).get(0);
		assertEquals(2, shortcuts.getAdapter().getCount());
		// Copies the garden set into the store under pond before the retry, so the second load of
		// the same id succeeds and the first image label appears.
		StubServer.store.getJSONObject("imageSets").put("pond", StubServer.store.getJSONObject("imageSets").get("garden"));
		shortcuts.getAdapter().getView(1, null, shortcuts).performClick();
		waitFor(() -> text(viewer).contains("Red roses (1/3)"));
	}

	@Test
	public void imagePreviewOpensTheDialogSizedToTheScreenAndATapClosesIt() {
		ActionItem photos = item(ActionLauncher.ACTION, "");
		// actionId 64 selects the form whose images are clicked below; the empty source id is all
		// the ACTION type needs here.
		photos.actionId = 64;
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, launch(from, photos)).setup().get();
		// The form's content view loads asynchronously, so the images are clicked only after
		// ActionView.isReady reports that they are built.
		waitFor(() -> ActionView.isReady((ActionView) form.contentLayout.getChildAt(0)));
		find(form.contentLayout, ImageView.class).get(0).performClick();
		Intent intent = started(form);
		assertEquals("red.png", intent.getStringExtra("SourceID"));
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView image = dialog.findViewById(R.id.main_imageview);
		// The dialog is expected to scale the image to four fifths of the display width, with
		// integer division: a 480-pixel display gives 480 * 4 / 5 = 384.
		int width = dialog.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		// A single ACTION_DOWN at (1, 1) is enough for the dialog to finish itself.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(dialog.isFinishing());

		// The image at index 2 sends a different file name in the same SourceID extra, so each
		// image opens its own preview.
		find(form.contentLayout, ImageView.class).get(2).performClick();
		assertEquals("blue.png", started(form).getStringExtra("SourceID"));
	}

	@Test
	public void albumShowsTheGoodsImagesWithTheirLabelFromTheThumbnail() {
		ActionItem goods = item(ActionLauncher.GOODS_DETAIL, "");
		// params and url point the goods detail screen at item 1 on the stub server.
		goods.params = "&itemId=1";
		goods.url = "/weshop/item/WsItemDetail";
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, launch(from, goods)).setup().get();
		CommodityDetailPageView page = (CommodityDetailPageView) detail.contentLayout.getChildAt(0);
		// The thumbnail is clicked only once the page holds its image paths, because the album it
		// opens is built from them.
		waitFor(() -> CommodityDetailPageView.getImagePaths(page) != null);
		CommodityDetailPageView.getThumbnailView(page).performClick();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started(detail)).setup().get();
		Gallery gallery = AlbumActivity.getGallery(album);
		// Item 1 has two images. The label updates through posted work, so the main looper is
		// idled before "2/2" is checked.
		assertEquals(2, gallery.getAdapter().getCount());
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/2", AlbumActivity.getLabel(album).getText().toString());
	}

	@Test
	public void mediaPlaysPausesSeeksShowsProgressAndCloseStopsIt() throws Exception {
		// Registers a 120000 ms clip with no preparation delay for the exact URL that ApiClient
		// builds for "intro", so the shadow player can prepare it and start at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiClient.getMediaUrl(from, "intro")),
				new ShadowMediaPlayer.MediaInfo(120000, 0));
		ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class,
				launch(from, ActionLauncher.MEDIA, "intro")).setup();
		MediaPlayerActivity player = controller.get();
		waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
		// Advances the main looper clock by 30 seconds so that the position and the periodic label
		// update move on: 30 s of a 120 s clip reads "00:30 / 02:00".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitFor(() -> MediaPlayerActivity.getTimeLabel(player).getText().toString().equals("00:30 / 02:00"));
		// The bar runs from 0 to 100 here: 30000 * 100 / 120000 = 25.
		assertEquals(25, MediaPlayerActivity.getProgressBar(player).getProgress());

		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		SeekBar bar = MediaPlayerActivity.getProgressBar(player);
		// Calls the seek listener directly as a user drag would, with fromUser true. On a 0 to 100
		// scale, 50 of a 120000 ms clip maps to position 60000.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

		findText(player.getWindow().getDecorView(), "Close").performClick();
		assertTrue(player.isFinishing());
		// After Close, the full pause, stop and destroy sequence must shut down the update
		// scheduler and release the player, which the shadow reports as END.
		controller.pause().stop().destroy();
		assertTrue(MediaPlayerActivity.getScheduler(player).isShutdown());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(MediaPlayerActivity.getPlayer(player)).getState());
	}

	@Test
	public void mapCardShowsThePlaceAndDialsItsNumber() {
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class,
				launch(from, ActionLauncher.MAP_CARD, "p1")).setup().get();
		// The card's content arrives from the server, so the checks wait for the place name to
		// appear.
		waitFor(() -> findText(card.contentLayout, "Sunny Shop") != null);
		assertEquals("Sunny Shop", card.titleView.getText().toString());
		// The card lists the category, address and phone number as consecutive lines.
		assertTrue(TestSupport.texts(card.contentLayout).contains("Fruit\n1 Garden Road\n010-5550101\n"));
		ImageView map = MapCardActivity.getCardImageView(card);
		// The map image is loaded and scaled asynchronously, so the test waits until its bitmap
		// width equals the width the card reports.
		waitFor(() -> ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth() == MapCardActivity.getImageWidth(card));
		MapCardActivity.getDialLayout(card).performClick();
		Intent dial = started(card);
		// ACTION_DIAL with a tel: URI built from the listed number opens the dialer with that
		// number filled in.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());
	}

	@Test
	public void baiduMapListShowsItsPlacesOpensACardPausesAndRestores() {
		ActivityController<CListMapView> controller = Robolectric.buildActivity(CListMapView.class,
				launch(from, ActionLauncher.MAP_LIST, "shops")).setup();
		CListMapView list = controller.get();
		ListView places = find(list.getWindow().getDecorView(), ListView.class).get(0);
		// The stub's shops list has two places. Clicking position 1 opens the card of the second
		// one, p2, which is passed in the ActionItem extra.
		waitFor(() -> places.getAdapter().getCount() == 2);
		shadowOf(places).performItemClick(1);
		assertEquals("p2", ((ActionItem) started(list).getSerializableExtra("ActionItem")).sourceId);
		// Pausing the activity must pause its map view, and restoring instance state must hand the
		// very same Bundle on to that view.
		controller.pause();
		assertTrue(CListMapView.getMapView().isPaused());
		Bundle state = new Bundle();
		controller.stop().restoreInstanceState(state);
		assertEquals(state, CListMapView.getMapView().getRestoredState());
	}

	@Test
	public void googleMapListLocatesWhereThePhoneIs() {
		CListGMapView list = Robolectric.buildActivity(CListGMapView.class,
				launch(from, ActionLauncher.GMAP_LIST, "shops")).setup().get();
		LocationManager locations = (LocationManager) list.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the locate button has no source, so it starts the system
		// location settings screen instead.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView.getLocateButton(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started(list).getAction());

		CListGMapView.getLocateButton(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A second click with the providers still off leaves the my-location layer disabled.
		assertFalse(CListGMapView.getMap(list).isMyLocationEnabled());
		// no fix yet: the layer shows and the camera stays
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		CListGMapView.getLocateButton(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.getMap(list).isMyLocationEnabled());
		assertNull(CListGMapView.getMap(list).getCamera());
		// GPS is on but there is no last known fix yet, so this click does not give a camera
		// either. Only after a fix is set does the next click move the camera.
		CListGMapView.getLocateButton(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		CListGMapView.getLocateButton(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.getMap(list).getUiSettings().isCompassEnabled());
		// The camera is expected centred on the last known fix at zoom 14, with the compass on.
		// The 0.001 tolerance absorbs float rounding.
		assertEquals(39.9, CListGMapView.getMap(list).getCamera().target.latitude, 0.001);
		assertEquals(14, CListGMapView.getMap(list).getCamera().zoom, 0.001);
	}

	@Test
	public void shakeFindsAPlaceThatOpensItsCard() {
		SensorManager sensors = (SensorManager) from.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added to the application's sensor manager before the shake screen
		// is built, so it is already listed when that screen starts.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity shake = Robolectric.buildActivity(BaseActivity.class,
				launch(from, ActionLauncher.SHAKE, "shops")).setup().get();
		// The first reading is a phone lying still, about 9.8 on z only. The second adds 14 on x
		// and 12 on y, the sudden change that counts as a shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 0, 9.8f }).build());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 14, 12, 9.8f }).build());
		// The shake result comes from the server, so the test waits for the place row, with name
		// and address on two lines, before tapping it.
		waitFor(() -> findText(shake.contentLayout, "Sunny Shop\n1 Garden Road") != null);
		findText(shake.contentLayout, "Sunny Shop\n1 Garden Road").performClick();
		assertEquals(ActionLauncher.MAP_CARD, ((ActionItem) started(shake).getSerializableExtra("ActionItem")).type);
	}
}
