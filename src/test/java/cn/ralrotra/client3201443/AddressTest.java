/*
 * Robolectric tests that drive the receiver address screens and the coupon screen against
 * StubServer. The server's store keeps data per login string, so each test sets
 * ServerConfig.loginString to its own user (l-list, l-add, l-detail, l-coupon, l-none) and reads
 * or edits only that user's arrays. setUp starts the server and builds main as home. launch fires
 * an ActionItem through ActionLauncher from home, and open builds the started intent into a set-up
 * activity. Screens built this way are not linked, so results are handed between them by hand with
 * receiveResult. Loads finish later, so every check on them is polled with waitFor.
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

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.ReceiverAddress;
import unnamed.ServerConfig;

/** Receiver addresses and coupons, each user of the stand-in's seed for one job. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	/**
	 * The home activity every launch starts from; a fresh one is built for each test.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	/** Opens the action from the home screen, as a page's item does; the screen it starts. */
	private Intent launch(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		ActionLauncher.launch(home, item, null);
		// Pops the for-result record the launch leaves, then takes the intent itself from the
		// plain started-activity queue, so later peeks on home start empty.
		shadowOf(home).getNextStartedActivityForResult();
		return shadowOf(home).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent the screen started for its result. */
	private static Intent started(Activity activity) {
		// Polls because a screen may start its next screen only after a background load returns.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static void click(View root, String text) {
		waitFor(() -> findText(root, text) != null);
		findText(root, text).performClick();
	}

	private static String dialogMessage() {
		// ProgressDialog is an AlertDialog too, so without the instanceof check a loading spinner
		// would be taken as the message dialog and getMessage would read the wrong text.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static JSONArray stored(String key, String user) throws Exception {
		// The store holds, under each key, an object mapping a login to its JSON array. The array
		// returned is the live one, so tests remove or put entries to change what the server
		// answers next.
		return StubServer.store.getJSONObject(key).getJSONArray(user);
	}

	@Test
	public void addressesShowTheDefaultFlaggedAndChoosingOneReturnsIt() {
		// The login string picks whose seeded addresses the server returns.
		ServerConfig.loginString = "l-list";
		BaseActivity list = open(BaseActivity.class, launch(200004));
		waitFor(() -> findText(list.contentLayout, "Han Mei") != null);
		// The row is the name text's grandparent, so the default flag and the street are looked up
		// inside each row rather than across the whole list.
		View flagged = (View) findText(list.contentLayout, "Han Mei").getParent().getParent();
		View plain = (View) findText(list.contentLayout, "Li Lei").getParent().getParent();
		assertNotNull(findText(flagged, "Default address"));
		assertNull(findText(plain, "Default address"));
		assertNotNull(findText(plain, "Zhejiang Hangzhou Xihu 1 Lake Road"));

		// Choosing a row finishes the list with result code 10002 and the chosen ReceiverAddress
		// under ReceiverInfo; Li Lei's entry has id 1.
		findText(list.contentLayout, "Li Lei").performClick();
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals(1, ((ReceiverAddress) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);

		// nobody logged in: the server's message
		ServerConfig.loginString = "";
		// With an empty login string the server refuses, and the screen shows the server's text in
		// a dialog rather than a list.
		open(BaseActivity.class, launch(200004));
		assertEquals("Please log in first.", dialogMessage());
	}

	@Test
	public void aFilledFormWithAChosenRegionSavesAndModifyingKeepsTheId() throws Exception {
		ServerConfig.loginString = "l-add";
		BaseActivity list = open(BaseActivity.class, launch(200004));
		click(list.contentLayout, "Add an address");
		Intent addIntent = started(list);
		BaseActivity form = open(BaseActivity.class, addIntent);
		click(form.contentLayout, "Save");
		// Saving an empty form stops at the region check first and reports it in a toast, before
		// any field is read.
		assertEquals(form.getString(R.string.selectnet_receiver_address_choose_region), ShadowToast.getTextOfLatestToast());

		// the region picker opens with the provinces; it returns the chosen province, city and district
		click(form.contentLayout, "Choose region");
		Intent picker = started(form);
		// The picker is opened as action type 200005 and carries the first level of cities in
		// cityListInfo.
		assertEquals(200005, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
		ArrayList<Parcelable> chosen = new ArrayList<Parcelable>();
		chosen.add((CityItem) ((CityListResult) picker.getSerializableExtra("cityListInfo")).cityList.get(0));
		// Builds the three-level chain the picker's last level would return. Level 0 is the first
		// city the picker received; each further level fetches the children of the previous choice
		// by its id and takes the first. The list later shows these three names joined with the
		// street, as "Guangdong Guangzhou Tianhe 9 River Road".
		for (int level = 1; level < 3; level++) {
			chosen.add((CityItem) ApiClient.fetchCityList(form, ((CityItem) chosen.get(level - 1)).id).cityList.get(0));
		}
		// Result code 10000 under preCity is what the picker's last level sets, as AroundTest
		// checks.
		shadowOf(form).receiveResult(picker, 10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
		assertNotNull(findText(form.contentLayout, ((CityItem) chosen.get(2)).name));

		// The form's edit texts are taken in layout order; the test fills index 0 with the name, 1
		// with the mobile number, 2 with "310000" and 3 with the street.
		ArrayList<EditText> edits = find(form.contentLayout, EditText.class);
		edits.get(0).setText("Zhang Wei");
		edits.get(1).setText("138000");
		edits.get(2).setText("310000");
		click(form.contentLayout, "Save");
		// With the region chosen and the street still empty, the next check fails with the address
		// toast; the mobile number is not judged yet.
		assertEquals(form.getString(R.string.selectnet_receiver_address_input_address), ShadowToast.getTextOfLatestToast());
		edits.get(3).setText("9 River Road");
		click(form.contentLayout, "Save");
		// "138000" has six digits, so this save is refused with the dialog message quoted below.
		assertEquals("The mobile number must be 11 digits starting with 1.", dialogMessage());

		edits.get(1).setText("13800000009");
		click(form.contentLayout, "Save");
		waitFor(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());
		// The form finishes with code 10003; handing that result to the list makes it reload and
		// show the new address.
		shadowOf(list).receiveResult(addIntent, 10003, shadowOf(form).getResultIntent());
		waitFor(() -> findText(list.contentLayout, "Guangdong Guangzhou Tianhe 9 River Road") != null);
		// The id the server gave the new address, kept to prove the later modify updates this
		// entry rather than adding another.
		int id = stored("receivers", "l-add").getJSONObject(0).getInt("id");

		// modify it: its detail, then the form filled with it
		findText(list.contentLayout, "13800000009").performClick();
		Intent detailIntent = started(list);
		BaseActivity detail = open(BaseActivity.class, detailIntent);
		click(detail.contentLayout, "Modify");
		Intent modifyIntent = started(detail);
		BaseActivity modify = open(BaseActivity.class, modifyIntent);
		assertEquals("Zhang Wei", find(modify.contentLayout, EditText.class).get(0).getText().toString());
		find(modify.contentLayout, EditText.class).get(0).setText("Zhang Wen");
		click(modify.contentLayout, "Save");
		waitFor(modify::isFinishing);
		// A modify returns 10001, not the 10003 an add returns, and the detail screen redraws from
		// the returned intent.
		assertEquals(10001, shadowOf(modify).getResultCode());
		shadowOf(detail).receiveResult(modifyIntent, 10001, shadowOf(modify).getResultIntent());
		assertNotNull(findText(detail.contentLayout, "Zhang Wen"));
		JSONObject saved = stored("receivers", "l-add").getJSONObject(0);
		// The same id together with the new name means the server replaced the entry in place.
		assertEquals(id, saved.getInt("id"));
		assertEquals("Zhang Wen", saved.getString("receiverName"));
	}

	@Test
	public void theDetailShowsAnAddressAndDeleteRemovesIt() throws Exception {
		ServerConfig.loginString = "l-detail";
		BaseActivity list = open(BaseActivity.class, launch(200004));
		click(list.contentLayout, "13800000003");
		Intent detailIntent = started(list);
		BaseActivity detail = open(BaseActivity.class, detailIntent);
		assertNotNull(findText(detail.contentLayout, "Wang Fang"));
		assertNotNull(findText(detail.contentLayout, "Zhejiang Hangzhou Binjiang 5 Hill Lane"));

		// gone from the server already: its message
		Object address = stored("receivers", "l-detail").remove(0);
		click(detail.contentLayout, "Delete");
		assertEquals("No such address.", dialogMessage());
		stored("receivers", "l-detail").put(address);

		click(detail.contentLayout, "Delete");
		waitFor(detail::isFinishing);
		assertEquals(0, stored("receivers", "l-detail").length());
		// The detail screen's own result code and intent are passed on unchanged; the list then
		// reloads without Wang Fang.
		shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		waitFor(() -> findText(list.contentLayout, "Wang Fang") == null);
	}

	@Test
	public void aModifyAfterAFailedDeleteKeepsTheAddress() throws Exception {
		ServerConfig.loginString = "l-detail";
		BaseActivity list = open(BaseActivity.class, launch(200004));
		click(list.contentLayout, "13800000003");
		BaseActivity detail = open(BaseActivity.class, started(list));
		// the server unreachable: the delete fails, and says so
		StubServer.stop();
		click(detail.contentLayout, "Delete");
		dialogMessage();
		StubServer.start();

		click(detail.contentLayout, "Modify");
		BaseActivity modify = open(BaseActivity.class, started(detail));
		// Saving the unchanged form after the failed delete finishes normally, and the user still
		// has exactly one address.
		click(modify.contentLayout, "Save");
		waitFor(modify::isFinishing);
		assertEquals(1, stored("receivers", "l-detail").length());
	}

	@Test
	public void couponsPageDrawByKeyAcceptRejectAndShowEmpty() throws Exception {
		ServerConfig.loginString = "l-coupon";
		// Adds 21 coupons with logIds 100 to 120 and discounts "1 off" to "21 off". Together with
		// the 3 seeded ones and the drawn one this gives the 25 checked after the draw.
		for (int i = 0; i < 21; i++) {
			stored("coupons", "l-coupon").put(new JSONObject().put("logId", 100 + i).put("id", "p" + i)
					.put("discount", (i + 1) + " off").put("condition", "page test"));
		}
		MyCouponActivity coupons = open(MyCouponActivity.class, launch(ActionLauncher.MY_COUPONS));
		waitFor(() -> MyCouponActivity.getCouponList(coupons).size() >= 20);
		MyCouponActivity.CouponListView list = MyCouponActivity.getListView(coupons);
		// First visible row 15 plus 6 visible rows reaches the total of 21, so the listener treats
		// the list as scrolled to its end and asks for the next page.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 6, 21);
		// the next page reaches the shown list only on the UI thread, with the refresh
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
		assertEquals(21, list.getAdapter().getCount());
		waitFor(() -> list.getAdapter().getCount() == 23);

		// drawing by key: an unknown key is refused with the server's message, a good one is added
		click(coupons.contentLayout, "Draw a coupon");
		Dialog draw = ShadowDialog.getLatestDialog();
		find(draw.getWindow().getDecorView(), EditText.class).get(0).setText("NOPE");
		click(draw.getWindow().getDecorView(), "OK");
		// An unknown key is refused, and the server's text appears as a toast.
		waitFor(() -> "There is no coupon with this key.".equals(ShadowToast.getTextOfLatestToast()));
		click(coupons.contentLayout, "Draw a coupon");
		draw = ShadowDialog.getLatestDialog();
		find(draw.getWindow().getDecorView(), EditText.class).get(0).setText("WELCOME");
		click(draw.getWindow().getDecorView(), "OK");
		// A good key shows a dialog naming the drawn coupon. Its OK makes the list reload from the
		// first page, so the count falls back to 21 and "1 off page test" is shown again.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "8 off first order") != null);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
		waitFor(() -> list.getAdapter().getCount() == 21 && findText(list, "1 off page test") != null);
		assertEquals(25, stored("coupons", "l-coupon").length());

		// offered coupons: accept one, reject the other; the list follows
		click(coupons.contentLayout, "Offered to me");
		// The offered tab shows two coupons, each with an Accept and a Reject button, hence 4
		// buttons. Accepting leaves one offer (2 buttons). Rejecting the last one empties the
		// list, shows the empty view and removes that coupon from the store (25 to 24).
		waitFor(() -> find(list, Button.class).size() == 4);
		click(list, "Accept");
		waitFor(() -> find(list, Button.class).size() == 2);
		assertNotNull(findText(list, "30 off over 200"));
		click(list, "Reject");
		TextView empty = MyCouponActivity.getEmptyView(coupons);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(24, stored("coupons", "l-coupon").length());

		// a user without coupons
		ServerConfig.loginString = "l-none";
		// A user with no coupons gets the empty view, and the list itself is hidden with GONE.
		MyCouponActivity none = open(MyCouponActivity.class, launch(ActionLauncher.MY_COUPONS));
		waitFor(() -> MyCouponActivity.getEmptyView(none).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, MyCouponActivity.getListView(none).getVisibility());
	}
}
