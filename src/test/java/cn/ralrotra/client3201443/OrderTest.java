/*
 * Exercises the shop's cart, order submission, order detail, order list, logistics and payment
 * screens against the stub server, logged in through ServerConfig.loginString. Each test opens a
 * screen by launching an ActionItem from a bare BaseActivity and waits for text loaded from the
 * server. It then clicks rows, dialogs and buttons and checks the totals, the labels or the server
 * store. Dialogs are reached through Robolectric's latest-dialog records. Results between screens
 * are delivered by hand with receiveResult, since started activities do not run on their own.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartItem;
import unnamed.OrderCartAdapter;
import unnamed.PayOrderHelper;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private BaseActivity from;

	@Before
	public void setUp() throws Exception {
		// Stops any server left by an earlier test before starting one, so every test starts it
		// anew.
		StubServer.stop();
		TestSupport.startServer();
		// The token selects the user whose cart and orders the stub store holds; the store checks
		// below read that user's entry.
		ServerConfig.loginString = "tok-alice";
		from = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Launches the action as the app does and opens the screen it starts. */
	private <T extends BaseActivity> T open(Class<T> type, int actionType, String sourceId) {
		ActionItem item = new ActionItem();
		item.type = actionType;
		item.sourceId = sourceId;
		ActionLauncher.launch(from, item, null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Robolectric keeps the most recently shown AlertDialog; the tests wait for it to turn
	 * non-null to know that a dialog appeared.
	 */
	private static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void cartShowsShopsWithQuantitiesAndTotalsAQuantityAndACoupon() {
		BaseActivity cart = open(BaseActivity.class, ActionLauncher.ORDER_CART, "");
		// The loaded cart totals $63.00, with $14.00 shown for the other shop.
		waitFor(() -> findText(cart.contentLayout, "$63.00") != null);
		assertNotNull(findText(cart.contentLayout, "$14.00"));
		assertNotNull(findText(cart.contentLayout, "Tea House South"));
		EditText mug = find(cart.contentLayout, EditText.class).get(1);
		assertEquals("1", mug.getText().toString());
		// Raising the mug from 1 to 2 lifts the total to $93.00, so one mug adds $30.00.
		mug.setText("2");
		waitFor(() -> findText(cart.contentLayout, "$93.00") != null);

		((android.view.View) findText(cart.contentLayout, "Sellers of this shop:").getParent()).performClick();
		waitFor(() -> alert() != null);
		shadowOf(alert()).clickOnItem(1);
		waitFor(() -> findText(cart.contentLayout, "$83.00") != null);
		assertNotNull(findText(cart.contentLayout, "10 off with the spend-more coupon"));
	}

	@Test
	public void aCartRowReusedForAnotherItemChangesOnlyThatItem() throws Exception {
		BaseActivity cart = open(BaseActivity.class, ActionLauncher.ORDER_CART, "");
		waitFor(() -> findText(cart.contentLayout, "$63.00") != null);
		// Two items built by hand, with counts 2 and 1, so a wrong write to either one is visible.
		CartItem tea = new CartItem(new JSONObject().put("name", "Green tea").put("goodsId", "g1").put("count", 2));
		CartItem mug = new CartItem(new JSONObject().put("name", "Red mug").put("goodsId", "g2").put("count", 1));
		OrderCartAdapter adapter = new OrderCartAdapter(find(cart.contentLayout, WeShopOrderCartView.class).get(0),
				new ArrayList<CartItem>(Arrays.asList(tea, mug)), cart);
		// Renders row 0 and passes that view back as the convertView for row 1, as a recycling
		// ListView does. The edit must change only the mug, so the reused quantity field may no
		// longer write to the tea item.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		find(row, EditText.class).get(0).setText("3");
		assertEquals(2, tea.count);
		assertEquals(3, mug.count);
	}

	@Test
	public void submitTotalsGoodsCouponAndShippingAndPlacesTheOrder() throws Exception {
		ServerConfig.loginString = "tok-alice";
		BaseActivity screen = open(BaseActivity.class, ActionLauncher.ORDER_SUBMIT, "g1");
		// One unit shows $20.50 and four units show $58.00. Solving the two gives 12.50 a unit
		// plus 8.00 that does not grow with quantity.
		waitFor(() -> findText(screen.contentLayout, "$20.50") != null);
		findText(screen.contentLayout, "Quantity: 1").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("4");
		// The typed quantity takes effect only when OK is clicked.
		findText(dialog.getWindow().getDecorView(), "OK").performClick();
		waitFor(() -> findText(screen.contentLayout, "$58.00") != null);
		// pasted text that is no number, or too long a number, is taken without a crash
		findText(screen.contentLayout, "Quantity: 4").performClick();
		EditText quantity = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0);
		quantity.setText("4 mugs");
		quantity.setText("12345678901");
		// After both pasted values the field is expected to hold 20.
		assertEquals("20", quantity.getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		// Coupon 1 takes 10 off, so 58.00 falls to 48.00.
		chooseCoupon(screen, 1);
		waitFor(() -> findText(screen.contentLayout, "$48.00") != null);

		// the receiver address is chosen from the user's address list, which hands it back
		findText(screen.contentLayout, "Choose a receiver address").performClick();
		// The address list is started for a result. The test builds it from that intent, picks an
		// entry and hands its result code and intent back itself.
		Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
		BaseActivity addresses = Robolectric.buildActivity(BaseActivity.class, asked).setup().get();
		waitFor(() -> findText(addresses.contentLayout, "Li Lei") != null);
		findText(addresses.contentLayout, "Li Lei").performClick();
		shadowOf(screen).receiveResult(asked, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertNotNull(findText(screen.contentLayout, "Li Lei 13800000001\nZhejiang Hangzhou Xihu 1 Lake Road"));

		findText(screen.contentLayout, "Submit order").performClick();
		waitFor(() -> findText(screen.contentLayout, "Your order is placed.") != null);
		// The store now holds three orders for the user, with the new one last and carrying the
		// chosen receiver.
		org.json.JSONArray orders = StubServer.store.getJSONObject("orders").getJSONArray("alice");
		assertEquals(3, orders.length());
		assertEquals("Li Lei", orders.getJSONObject(2).getJSONObject("receiver").getString("name"));
		findText(screen.contentLayout, "OK").performClick();
		// Closing the confirmation finishes the submit screen with result code 1.
		assertEquals(1, shadowOf(screen).getResultCode());
	}

	@Test
	public void submitWithACouponTheServerRefusesSaysWhyAndKeepsTheTotal() {
		BaseActivity screen = open(BaseActivity.class, ActionLauncher.ORDER_SUBMIT, "g1");
		waitFor(() -> findText(screen.contentLayout, "$20.50") != null);
		chooseCoupon(screen, 1);
		// The server states a minimum of 50.00 for this coupon, and 20.50 is below it, so the
		// coupon is refused and the total stays 20.50.
		waitFor(() -> alert() != null && alert().isShowing());
		assertEquals("This coupon needs an order of 50.00", shadowOf(alert()).getMessage().toString());
		assertNotNull(findText(screen.contentLayout, "$20.50"));
	}

	private void chooseCoupon(BaseActivity screen, int index) {
		findText(screen.contentLayout, "Choose a coupon").performClick();
		// The chooser's view is a ListView, and performItemClick passes the index as both position
		// and id.
		ListView coupons = (ListView) shadowOf(alert()).getView();
		coupons.performItemClick(null, index, index);
	}

	@Test
	public void orderDetailShowsItsStateAndActionsAndResetAndConfirmChangeIt() throws Exception {
		// o2 is unpaid: it shows its receiver, a $68.00 total, Cancel and Pay, and cancelling
		// turns its state to Cancelled.
		BaseActivity unpaid = open(BaseActivity.class, ActionLauncher.ORDER_DETAIL, "o2");
		waitFor(() -> findText(unpaid.contentLayout, "Cancel order") != null);
		assertNotNull(findText(unpaid.contentLayout, "Awaiting payment"));
		assertNotNull(findText(unpaid.contentLayout, "Lin Wei"));
		assertNotNull(findText(unpaid.contentLayout, "$68.00"));
		assertNotNull(findText(unpaid.contentLayout, "Pay"));
		findText(unpaid.contentLayout, "Cancel order").performClick();
		waitFor(() -> findText(unpaid.contentLayout, "Cancelled") != null);

		BaseActivity shipped = open(BaseActivity.class, ActionLauncher.ORDER_DETAIL, "o1");
		// o1 is shipped and shows two buttons once loaded. The first asks for confirmation, and
		// the positive answer marks it received, which the server stores as "done".
		waitFor(() -> find(shipped.contentLayout, Button.class).size() == 2);
		find(shipped.contentLayout, Button.class).get(0).performClick();
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> findText(shipped.contentLayout, "Received") != null);
		assertEquals("done", StubServer.store.getJSONObject("orders").getJSONArray("alice").getJSONObject(0).get("state"));
	}

	@Test
	public void orderDetailLoadsAgainAfterItsPayment() throws Exception {
		BaseActivity unpaid = open(BaseActivity.class, ActionLauncher.ORDER_DETAIL, "o2");
		waitFor(() -> findText(unpaid.contentLayout, "Pay") != null);
		findText(unpaid.contentLayout, "Pay").performClick();
		Intent pay = shadowOf(unpaid).getNextStartedActivityForResult().intent;
		// The store marks o2 paid before the result arrives, so the reload that the result
		// triggers no longer offers Pay. The code passed is the one the pay screen finishes with
		// in the payment test below.
		StubServer.store.getJSONObject("orders").getJSONArray("alice").getJSONObject(1).put("state", "paid");
		shadowOf(unpaid).receiveResult(pay, 60235, null);
		waitFor(() -> findText(unpaid.contentLayout, "Pay") == null);
	}

	@Test
	public void orderDetailOfAnOrderTheServerDoesNotKnowSaysSo() {
		open(BaseActivity.class, ActionLauncher.ORDER_DETAIL, "o9");
		// o9 is not in the store, so the detail screen shows the server's message in an alert.
		waitFor(() -> alert() != null);
		assertEquals("No order o9", shadowOf(alert()).getMessage().toString());
	}

	@Test
	public void myOrdersListsTheUsersOrdersAndOpensOne() {
		BaseActivity orders = open(BaseActivity.class, ActionLauncher.MY_ORDERS, "");
		// A row shows name and count on one line, then state and total separated by three spaces.
		// Tapping it starts a screen with an ORDER_DETAIL item under the OrderAction extra.
		waitFor(() -> findText(orders.contentLayout, "Red mug x2\nAwaiting payment   $68.00") != null);
		assertNotNull(findText(orders.contentLayout, "Green tea x4\nShipped   $48.00"));
		findText(orders.contentLayout, "Red mug x2\nAwaiting payment   $68.00").performClick();
		ActionItem opened = (ActionItem) shadowOf(orders).getNextStartedActivity().getSerializableExtra("OrderAction");
		assertEquals(ActionLauncher.ORDER_DETAIL, opened.type);
		assertEquals("o2", opened.sourceId);
	}

	@Test
	public void logisticsListsTheRecordsByDateWithYesterdayNamed() throws Exception {
		BaseActivity parcel = open(BaseActivity.class, ActionLauncher.LOGISTIC, "o1");
		waitFor(() -> findText(parcel.contentLayout, "Picked up") != null);
		assertNotNull(findText(parcel.contentLayout, "Yesterday"));
		// substring(5) drops the year and its dash from the ISO date, leaving the month and day
		// the list shows for today.
		assertNotNull(findText(parcel.contentLayout, java.time.LocalDate.now().toString().substring(5)));
		assertNotNull(findText(parcel.contentLayout, "18:40"));
		assertTrue(TestSupport.texts(parcel.contentLayout).contains("On its way for 3 days"));

		// a record a week before the one above it gets its own date
		StubServer.store.getJSONObject("orders").getJSONArray("alice").getJSONObject(0).put("logistic", new JSONArray()
				.put(new JSONObject().put("daysAgo", 1).put("at", "10:00:00").put("content", "Sorted"))
				.put(new JSONObject().put("daysAgo", 8).put("at", "10:00:00").put("content", "Ordered")));
		// The older record is eight days back, so it shows its month and day instead of a day
		// name.
		BaseActivity week = open(BaseActivity.class, ActionLauncher.LOGISTIC, "o1");
		waitFor(() -> findText(week.contentLayout, "Ordered") != null);
		assertNotNull(findText(week.contentLayout, java.time.LocalDate.now().minusDays(8).toString().substring(5)));
	}

	@Test
	public void logisticsOfAnOrderWithoutParcelSaysSo() {
		// o2 has no parcel, so the server's message appears in an alert.
		open(BaseActivity.class, ActionLauncher.LOGISTIC, "o2");
		waitFor(() -> alert() != null);
		assertEquals("No parcel for order o2 yet", shadowOf(alert()).getMessage().toString());
	}

	@Test
	public void payHandsTheOrderInfoToThePaymentServiceAndShowsItsUnpaidAnswer() {
		PaylistActivity pay = open(PaylistActivity.class, ActionLauncher.PAY, "o2");
		// The screen finishes with the item's uiControl as its result code once the alert is
		// dismissed, which the last check reads back.
		pay.actionItem.uiControl = 60235;
		findText(pay.contentLayout, "Alipay").performClick();
		waitFor(() -> alert() != null);
		// The order info is split on double quotes. For a string shaped like {"k":"o2"} the pieces
		// are {, k, : and o2, so index 3 is the first quoted value.
		assertEquals("o2", PaylistActivity.getPayResponse(pay).orderInfo.split("\"")[3]);
		assertEquals("The payment was not completed.", shadowOf(alert()).getMessage().toString());
		// Alongside the not-completed message, PayOrderHelper.answer is expected to hold this
		// exact reply.
		assertEquals("resultStatus={6001};memo={unpaid};result={}", PayOrderHelper.answer);
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> pay.isFinishing());
		assertEquals(60235, shadowOf(pay).getResultCode());
	}

	@Test
	public void payForAnOrderTheServerWontChargeShowsNothing() {
		PaylistActivity pay = open(PaylistActivity.class, ActionLauncher.PAY, "o1");
		findText(pay.contentLayout, "Alipay").performClick();
		// o1 is already shipped, so a response still arrives but no alert may follow it.
		waitFor(() -> PaylistActivity.getPayResponse(pay) != null);
		assertNull(alert());
	}
}
