package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3201443.component.MySendMessage;
import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3201443.view.WeShopUserInfoView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FriendDynamicItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
	private main home;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		// Set after startServer, which blanks it; the tests expect this token to stand for Alice.
		ServerConfig.loginString = "tok-alice";
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	/** The screen an action opens, as ActionLauncher opens it. */
	private BaseActivity open(int type, String params) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.params = params;
		// The launch queues its intent on home's shadow, and getNextStartedActivity takes it off
		// to build the screen.
		ActionLauncher.launch(home, item, null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Waits while the clock moves on, so delayed posts and layouts run. */
	private static void await(BooleanSupplier condition) {
		// Each check first advances the main looper's clock by 300 ms, so posts delayed by seconds
		// come due, which waitFor's plain idle at the current time would not run.
		TestSupport.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			return condition.getAsBoolean();
		});
	}

	private static void awaitDialog(String message) {
		// Matches the latest dialog's message exactly, so an earlier dialog with other text keeps
		// the wait going.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	@Test
	public void userPageShowsTheUserAndOrderCountsAndFiltersOpenTheirOrders() throws Exception {
		BaseActivity screen = open(200009, "");
		await(() -> findText(screen.contentLayout, "Alice") != null && findText(screen.contentLayout, "2") != null);
		assertNotNull(findText(screen.contentLayout, "1"));
		assertNotNull(findText(screen.contentLayout, "Alice: Bought a teapot - Teapot"));
		WeShopUserInfoView page = (WeShopUserInfoView) screen.contentLayout.getChildAt(0);
		await(() -> WeShopUserInfoView.getAvatarView(page).getDrawable() != null);

		// Drains every for-result start queued while the page loaded, so the next one read comes
		// from the click.
		while (shadowOf(screen).getNextStartedActivityForResult() != null) {
		}
		findText(screen.contentLayout, "To pay").performClick();
		await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult orders = shadowOf(screen).getNextStartedActivityForResult();
		// To pay starts its orders for a result with request code 60234, action type 232 and
		// FilterType=3.
		assertEquals(60234, orders.requestCode);
		ActionItem action = (ActionItem) orders.intent.getSerializableExtra("ActionItem");
		assertEquals(232, action.type);
		assertEquals("FilterType=3", action.params);
		BaseActivity toPay = Robolectric.buildActivity(BaseActivity.class, orders.intent).setup().get();
		// Only the order awaiting payment shows on the To pay screen; the shipped one is filtered
		// out.
		await(() -> findText(toPay.contentLayout, "Red mug x2\nAwaiting payment   $68.00") != null);
		assertNull(findText(toPay.contentLayout, "Green tea x4\nShipped   $48.00"));

		// back from the orders, the counts are asked again
		JSONArray stored = StubServer.store.getJSONObject("orders").getJSONArray("alice");
		// A copy of the second stored order under a new id; parsing it from its string keeps it
		// apart from the original object.
		stored.put(new JSONObject(stored.getJSONObject(1).toString()).put("id", "o3"));
		// Returning RESULT_OK from the orders screen makes the page ask the server again, which
		// the wait for the text 3 shows.
		shadowOf(screen).receiveResult(orders.intent, Activity.RESULT_OK, null);
		await(() -> findText(screen.contentLayout, "3") != null);

		findText(screen.contentLayout, "All orders").performClick();
		await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		// All orders uses FilterType=6 where To pay used 3.
		assertEquals("FilterType=6", ((ActionItem) shadowOf(screen).getNextStartedActivityForResult().intent
				.getSerializableExtra("ActionItem")).params);
	}

	@Test
	public void aPersonsLinkShowsThatPerson() {
		BaseActivity shop = open(ActionLauncher.SHOP_PAGE, "&shopId=1");
		await(() -> findText(shop.contentLayout, "The shop owner") != null);
		findText(shop.contentLayout, "The shop owner").performClick();
		// The owner's link opens the person named there, so Ann shows and the logged-in Alice does
		// not.
		BaseActivity person = Robolectric.buildActivity(BaseActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
		await(() -> findText(person.contentLayout, "Ann") != null);
		assertNull(findText(person.contentLayout, "Alice"));
	}

	@Test
	public void userPageWithoutLoginSaysSo() {
		// With no login string the page can't load, and the server's message is shown in a dialog.
		ServerConfig.loginString = "";
		open(200009, "");
		awaitDialog("Please log in first");
	}

	@Test
	public void personalCentreShowsTheRowsSignsInAndRowsOpenTheirActions() {
		BaseActivity screen = open(241, "");
		await(() -> findText(screen.contentLayout, "Friends' news") != null);
		assertNotNull(findText(screen.contentLayout, "Alice"));
		assertNotNull(findText(screen.contentLayout, "Days signed in: 3"));
		// Signing in changes the button to Signed in and the day count from 3 to 4.
		findText(screen.contentLayout, "Sign in").performClick();
		await(() -> findText(screen.contentLayout, "Signed in") != null);
		assertNotNull(findText(screen.contentLayout, "Days signed in: 4"));

		((View) findText(screen.contentLayout, "Messages").getParent()).performClick();
		ActionItem opened = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(WeShopUserInfoView.MESSAGES, opened.type);
		assertEquals("ToUid=2", opened.params);
	}

	@Test
	public void friendsNewsPagesLoadsMoreAtTheEndAndRefreshes() throws Exception {
		BaseActivity screen = open(WeShopUserInfoView.FRIEND_NEWS, "");
		ListView list = find(screen.contentLayout, ListView.class).get(0);
		// the whole first page fits on the screen, so its end is reached and the next page loads
		await(() -> list.getCount() == 26 && findText(list, "No more news") != null);
		assertEquals("News 1", ((FriendDynamicItem) list.getItemAtPosition(0)).text);
		assertEquals("News 25", ((FriendDynamicItem) list.getItemAtPosition(24)).text);

		JSONArray news = StubServer.store.getJSONArray("friendNews");
		// A copy of the first item under new text replaces it in the store; after the reload the
		// list's first item must carry it.
		JSONObject fresh = new JSONObject(news.get(0).toString()).put("text", "Fresh news");
		news.put(0, fresh);
		screen.reloadCallback.onReload();
		await(() -> ((FriendDynamicItem) list.getItemAtPosition(0)).text.equals("Fresh news"));
	}

	@Test
	public void aFailedNextPageOfFriendsNewsEndsItsLoading() throws Exception {
		BaseActivity screen = open(WeShopUserInfoView.FRIEND_NEWS, "");
		WeShopFriendDynamicView view = (WeShopFriendDynamicView) screen.contentLayout.getChildAt(0);
		// the first page is in but not yet shown; the next one then fails, and its loading ends
		// before the first load's ten seconds are up
		for (int i = 0; i < 250 && WeShopFriendDynamicView.getTotalPage(view) == 0; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(100);
		// From here the server refuses the next page's request.
		ServerConfig.loginString = "";
		// 2.5 s of looper time shows the first page and asks for the next; the real 500 ms lets
		// that request fail, and the last idle handles its answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		ListView list = find(screen.contentLayout, ListView.class).get(0);
		// 21 rows are the first page's 20 items plus the footer, which is back to its load-more
		// text.
		assertEquals(21, list.getCount());
		assertNotNull(findText(list, screen.getString(R.string.weshop_load_more)));
	}

	@Test
	public void messagesListTheConversationSendAndRefuseEmptyOrFailed() throws Exception {
		BaseActivity screen = open(WeShopUserInfoView.MESSAGES, "ToUid=2");
		await(() -> findText(screen.contentLayout, "Hi Bob") != null);
		assertNotNull(findText(screen.contentLayout, "Hello Alice"));
		// one request for page 1: each message once
		ListView list = WeShopMessageHistroyListView.getListView((WeShopMessageHistroyListView) screen.contentLayout.getChildAt(0));
		// The sleep and an await that passes at once let any second answer for page 1 arrive, so a
		// count of 2 shows no message was added twice.
		Thread.sleep(500);
		await(() -> true);
		assertEquals(2, list.getCount());
		MySendMessage input = find(screen.contentLayout, MySendMessage.class).get(0);
		JSONArray stored = StubServer.store.getJSONArray("shopMessages");
		int before = stored.length();

		findText(input, "Send").performClick();
		// An empty input only shows a toast; nothing reaches the server's store.
		assertEquals(screen.getString(R.string.weshop_msg_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(before, stored.length());

		MySendMessage.getInputView(input).setText("See you at 5");
		findText(input, "Send").performClick();
		await(() -> findText(list, "See you at 5") != null);
		// After a sent message the input is cleared, and the store holds it at the index the list
		// had reached.
		assertEquals("", input.getText());
		assertEquals("See you at 5", stored.getJSONObject(before).getString("content"));

		ServerConfig.loginString = "";
		MySendMessage.getInputView(input).setText("Still there?");
		findText(input, "Send").performClick();
		awaitDialog("Please log in first");

		// Back from the messages screen sets the result code 60235.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(60235, shadowOf(screen).getResultCode());
	}
}
