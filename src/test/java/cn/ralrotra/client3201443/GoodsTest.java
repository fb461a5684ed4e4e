/*
 * Robolectric tests for the shop and goods screens: shop home, shop page, goods detail, paged
 * comments, comment approval and the photo album. Before each test the stub server is stopped and
 * started again through TestSupport, and a plain BaseActivity is built to launch actions from.
 * open and screen turn an action into the BaseActivity it starts, while started reads only the
 * ActionItem a click starts, to check where a link leads. Tests edit StubServer.store to add
 * comment pages or remove goods, which forces failures. They then check both the view and the
 * store, and put back any goods they removed.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;
import cn.ralrotra.client3201443.view.WeShopAlbumView;
import cn.ralrotra.client3201443.view.WeShopCommentListView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
	/**
	 * This is the launcher for actions that tests open directly rather than through a click.
	 */
	private BaseActivity from;

	@Before
	public void setUp() throws Exception {
		StubServer.stop();
		TestSupport.startServer();
		from = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Opens the action as the program does and shows the screen it starts. */
	private BaseActivity open(Activity activity, ActionItem item) {
		// Goes through ActionLauncher the same way the app does, so the screen is built from the
		// intent the launch actually starts.
		ActionLauncher.launch(activity, item, null);
		return screen(activity);
	}

	private BaseActivity screen(Activity activity) {
		// The intent is consumed here, so successive calls on the same activity return successive
		// screens.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	private ActionItem action(int type, String params) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.params = params;
		// Only goods detail carries a url, and every other kind gets an empty one.
		item.url = type == ActionLauncher.GOODS_DETAIL ? "/weshop/item/WsItemDetail" : "";
		return item;
	}

	private ActionItem started(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// Reads the ActionItem extra of the started intent without building its screen, and
		// consumes that intent for the next check.
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void shopHomeShowsGoodsTwoARowAndAGoodsOpensItsDetail() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The home screen is used only after all three of its tabs have loaded.
		waitFor(() -> home.tabs.size() == 3);
		findText(home.tabBar, "Services").performClick();
		waitFor(() -> findText(home.contentLayout, "Sunny Shop") != null);
		findText(home.contentLayout, "Sunny Shop").performClick();
		BaseActivity shop = screen(home);
		waitFor(() -> findText(shop.contentLayout, "Plums") != null);
		// The list adapter counts rows, each holding two goods, not the goods themselves.
		assertEquals(2, find(shop.contentLayout, ListView.class).get(0).getAdapter().getCount());
		assertNotNull(findText(shop.contentLayout, "12.00"));
		((View) findText(shop.contentLayout, "Pears").getParent()).performClick();
		// The click is made on the parent of the name, the cell that takes the click, and its
		// action opens the detail of goods 2.
		ActionItem detail = started(shop);
		assertEquals(ActionLauncher.GOODS_DETAIL, detail.type);
		assertEquals("&itemId=2", detail.params);
	}

	@Test
	public void shopPageShowsTheShopAndItsLinksOpenWhatTheyName() {
		BaseActivity page = open(from, action(ActionLauncher.SHOP_PAGE, "&shopId=1"));
		waitFor(() -> findText(page.contentLayout, "Fresh fruit every day") != null);
		// The shop's pictures arrive after its text, so the test also waits for the single Gallery
		// that shows them.
		waitFor(() -> find(page.contentLayout, android.widget.Gallery.class).size() == 1);
		findText(page.contentLayout, "Apples").performClick();
		// Each link click starts one action, which started consumes before the next link is tried.
		assertEquals("&itemId=1", started(page).params);
		findText(page.contentLayout, "Partner: Moon Shop").performClick();
		assertEquals("&shopId=2", started(page).params);
		findText(page.contentLayout, "All goods of the shop").performClick();
		assertEquals(ActionLauncher.SHOP_HOME, started(page).type);
		findText(page.contentLayout, "Pictures of the shop").performClick();
		BaseActivity pictures = screen(page);
		// The pictures screen receives its two ImageItems as a serialized list in the intent.
		assertEquals(2, ((ArrayList<ImageItem>) pictures.getIntent().getSerializableExtra("Pictures")).size());
		assertNotNull(findText(pictures.contentLayout, "Our garden"));
	}

	@Test
	public void goodsDetailShowsItsDataAndChoicesAndAFailedLoadOffersRetry() throws Exception {
		BaseActivity detail = open(from, action(ActionLauncher.GOODS_DETAIL, "&itemId=1"));
		waitFor(() -> findText(detail.contentLayout, "Crisp and red") != null);
		assertNotNull(findText(detail.contentLayout, "15.00"));
		assertNotNull(findText(detail.contentLayout, "Apple box"));
		// The long description is loaded as HTML through loadDataWithBaseURL, not set as plain
		// text.
		assertTrue(shadowOf(detail.htmlView).getLastLoadDataWithBaseURL().data.contains("Crisp red apples"));
		CommodityDetailPageView view = (CommodityDetailPageView) detail.contentLayout.getChildAt(0);
		// The gallery adapter holds one entry per picture of goods 1, which has two.
		assertEquals(2, CommodityDetailPageView.getGalleryList(view).getAdapter().getCount());
		((View) findText(detail.contentLayout, "Comments").getParent()).performClick();
		// Like the shop link, the Comments row takes the click on the label's parent.
		assertEquals(ActionLauncher.COMMENTS, started(detail).type);
		((View) findText(detail.contentLayout, "Visit the shop").getParent()).performClick();
		assertEquals(ActionLauncher.SHOP_HOME, started(detail).type);

		BaseActivity missing = open(from, action(ActionLauncher.GOODS_DETAIL, "&itemId=9"));
		// Goods 9 is not in the store, so the load fails and the screen offers a retry in an alert
		// titled with the server's message.
		waitFor(() -> TestSupport.alert() != null);
		assertEquals("No goods 9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		JSONObject goods = StubServer.store.getJSONObject("goods");
		// Copying goods 3 under key 9 lets the retry succeed, and the retried screen shows Plums,
		// the name that entry carries.
		goods.put("9", goods.get("3"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> findText(missing.contentLayout, "Plums") != null);
	}

	private WeShopCommentListView comments(BaseActivity screen) {
		// The comment list is always the screen's first content child.
		return (WeShopCommentListView) screen.contentLayout.getChildAt(0);
	}

	@Test
	public void commentsPageThroughTheServerAndAPostedCommentIsAddedUnlessEmptyOrTooLong() throws Exception {
		JSONArray list = StubServer.store.getJSONObject("comments").getJSONArray("1");
		// 20 older comments are added after the 3 already stored. That gives 23, which fills one
		// page of 20 and leaves 3 for a second page.
		for (int i = 0; i < 20; i++) {
			list.put(new JSONObject().put("commentId", 100 + i).put("userName", "U" + i).put("content", "Old " + i));
		}
		BaseActivity screen = open(from, action(ActionLauncher.COMMENTS, "&itemId=1&shopId=1"));
		waitFor(() -> WeShopCommentListView.getComments(comments(screen)).size() == 20);
		ListView listView = WeShopCommentListView.getListView(comments(screen));
		// Reporting the first row at 0 with 20 of 20 rows visible means the end of the list has
		// been reached, which triggers the next page.
		shadowOf(listView).getOnScrollListener().onScroll(listView, 0, 20, 20);
		waitFor(() -> WeShopCommentListView.getComments(comments(screen)).size() == 23);
		// The second page held only 3 comments, so the list marks itself as on its last page.
		assertTrue(WeShopCommentListView.getListView(comments(screen)).isLastPage);

		EditText input = WeShopCommentListView.getInputBox(comments(screen));
		// Text made only of spaces counts as empty, so it is turned away with a toast and no
		// request is sent.
		input.setText("   ");
		findText(screen.contentLayout, "Send").performClick();
		assertEquals(screen.getString(R.string.ws_comment_empty_text), ShadowToast.getTextOfLatestToast());
		// 141 characters is one over the 140 limit, so this text is turned away as well.
		input.setText(new String(new char[141]).replace('\0', 'x'));
		findText(screen.contentLayout, "Send").performClick();
		assertEquals(screen.getString(R.string.ws_comment_too_long), ShadowToast.getTextOfLatestToast());
		input.setText("Tasty!");
		findText(screen.contentLayout, "Send").performClick();
		// The accepted comment is placed first both in the view and in the store, bringing each to
		// 24 entries.
		waitFor(() -> WeShopCommentListView.getComments(comments(screen)).size() == 24);
		assertEquals("Tasty!", WeShopCommentListView.getComments(comments(screen)).get(0).content);
		list = StubServer.store.getJSONObject("comments").getJSONArray("1");
		assertEquals(24, list.length());
		assertEquals("Tasty!", list.getJSONObject(0).getString("content"));
	}

	@Test
	public void approvalListApprovesAndRemovesCommentsOnTheServerAndInTheList() throws Exception {
		BaseActivity screen = open(from, action(ActionLauncher.COMMENT_APPROVAL, "&itemId=1"));
		waitFor(() -> findText(screen.contentLayout, "Likes 2") != null);
		((View) findText(screen.contentLayout, "Likes 2").getParent()).performClick();
		// The Likes label is inside the clicked view. After the server has counted the approval,
		// the label reads 3 instead of 2.
		waitFor(() -> findText(screen.contentLayout, "Likes 3") != null);
		JSONArray list = StubServer.store.getJSONObject("comments").getJSONArray("1");
		assertEquals(3, list.getJSONObject(0).getInt("approvalCount"));

		// The first Remove button belongs to the first comment. Once it is removed, Bob's comment
		// moves up to the top.
		find(screen.contentLayout, TextView.class).stream().filter(v -> v.getText().toString().equals("Remove"))
				.findFirst().get().performClick();
		// the row fades out, then leaves the list
		waitFor(() -> WeShopCommentListView.getComments(comments(screen)).size() == 2);
		assertEquals(2, list.length());
		assertEquals("Bob", WeShopCommentListView.getComments(comments(screen)).get(0).userName);
	}

	/** Adds 20 older comments to the first goods, so its comments take two pages. */
	private JSONArray twoPages() throws Exception {
		// This does the same as the loop in the paging test: 3 stored comments plus 20 make 23,
		// which is two pages.
		JSONArray list = StubServer.store.getJSONObject("comments").getJSONArray("1");
		for (int i = 0; i < 20; i++) {
			list.put(new JSONObject().put("commentId", 100 + i).put("userName", "U" + i).put("content", "Old " + i));
		}
		return list;
	}

	@Test
	public void aFailedCommentLoadClosesItsDialogOrSaysSoAndTheNextScrollLoadsThatPage() throws Exception {
		twoPages();
		BaseActivity screen = open(from, action(ActionLauncher.COMMENTS, "&itemId=1&shopId=1"));
		WeShopCommentListView view = comments(screen);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 20);
		// While goods 1 is gone, every comment request for it fails. The removed entry is kept so
		// it can be put back.
		Object apples = StubServer.store.getJSONObject("goods").remove("1");
		WeShopCommentListView.getSelfToggle(view).performClick();
		// The self toggle starts a reload that fails. The test requires only that its progress
		// dialog closes afterwards.
		waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());

		ListView listView = WeShopCommentListView.getListView(view);
		shadowOf(listView).getOnScrollListener().onScroll(listView, 0, 20, 20);
		waitFor(() -> TestSupport.alert() != null);
		// A failed page load shows the server's message in an alert instead.
		assertEquals("No goods 1", shadowOf(TestSupport.alert()).getMessage().toString());
		StubServer.store.getJSONObject("goods").put("1", apples);
		// With the goods restored, scrolling to the end again loads the second page that failed,
		// taking the list from 20 to 23 rather than skipping that page.
		shadowOf(listView).getOnScrollListener().onScroll(listView, 0, 20, 20);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 23);
	}

	@Test
	public void approvalListReloadKeepsItsCommentsWhenItFailsAndShowsTheNewOnesAfter() throws Exception {
		BaseActivity screen = open(from, action(ActionLauncher.COMMENT_APPROVAL, "&itemId=1"));
		waitFor(() -> findText(screen.contentLayout, "Likes 2") != null);
		Object apples = StubServer.store.getJSONObject("goods").remove("1");
		// This pair of codes makes the screen reload its list, as the second call shows by picking
		// up the changed count. Here the reload fails because goods 1 is gone.
		screen.onActivityResult(60234, 222, null);
		// The sleep gives the failing request time to finish. The always-true waitFor then runs
		// whatever it posted to the main looper before the list is checked.
		Thread.sleep(500);
		waitFor(() -> true);
		// The failed reload leaves the 3 comments already shown in place.
		assertEquals(3, WeShopCommentListView.getComments(comments(screen)).size());
		StubServer.store.getJSONObject("goods").put("1", apples);
		StubServer.store.getJSONObject("comments").getJSONArray("1").getJSONObject(0).put("approvalCount", 5);
		screen.onActivityResult(60234, 222, null);
		// Once the goods are back, the same reload shows the new approval count.
		waitFor(() -> findText(screen.contentLayout, "Likes 5") != null);
	}

	@Test
	public void approvingOfflineOpensNoDialogAndARowScrolledOffIsStillRemoved() throws Exception {
		JSONArray list = twoPages();
		BaseActivity screen = open(from, action(ActionLauncher.COMMENT_APPROVAL, "&itemId=1"));
		WeShopCommentListView view = comments(screen);
		waitFor(() -> findText(screen.contentLayout, "Likes 2") != null);
		// With no active network, the like click is stopped before any request, so no progress
		// dialog opens.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		((View) findText(screen.contentLayout, "Likes 2").getParent()).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());

		ListView listView = WeShopCommentListView.getListView(view);
		// Selecting row 19 reaches the end of the first page, which loads the second. The wait
		// also requires row 0 to have scrolled off screen.
		listView.setSelection(19);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 23 && listView.getFirstVisiblePosition() > 0);
		// A fresh view for row 0 is built from the adapter because that row is off screen. Its
		// Remove still removes the right comment from the view and from the store.
		findText(listView.getAdapter().getView(0, null, listView), "Remove").performClick();
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 22);
		assertEquals(22, list.length());
	}

	/** The phone's pictures: two of them. */
	public static class Pictures extends ContentProvider {
		/**
		 * This provider stands in for the phone's picture store. It answers every query with two
		 * rows holding the ids 11 and 12.
		 */
		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			// Every call gets an empty Bundle rather than null.
			return new android.os.Bundle();
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args,
				String order) {
			// Each row holds one value, so a query naming more than one column would make
			// MatrixCursor.addRow throw.
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { 11L });
			cursor.addRow(new Object[] { 12L });
			return cursor;
		}
	}

	@Test
	public void albumShowsPickedAndTakenPhotosWithTheirCountAndRemovingOneUpdatesBoth() {
		// Registering under the MediaStore authority makes the album's picker read its two
		// pictures from this provider.
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity screen = open(from, action(ActionLauncher.ALBUM, ""));
		WeShopAlbumView album = (WeShopAlbumView) screen.contentLayout.getChildAt(0);
		GridView picker = find(album, GridView.class).get(1);
		// Clicking the second picker cell selects that picture, so the count becomes 1 of 9.
		picker.getAdapter().getView(1, null, picker).performClick();
		assertEquals("1/9", WeShopAlbumView.getCountText(album).getText().toString());
		findText(album, "Camera").performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera result with no intent still adds the taken photo, so both the count and the
		// grid go to 2.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("2/9", WeShopAlbumView.getCountText(album).getText().toString());
		assertEquals(2, WeShopAlbumView.getGridAdapter(album).getCount());

		GridView grid = find(album, GridView.class).get(0);
		// Clicking a cell in the chosen grid removes that photo. Because it is the picked one, the
		// picker's checked state for position 1 goes back to false.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("1/9", WeShopAlbumView.getCountText(album).getText().toString());
		assertEquals(1, WeShopAlbumView.getGridAdapter(album).getCount());
		assertEquals(false, WeShopAlbumView.getPickerState(album).checkedStates.get(1));
	}
}
