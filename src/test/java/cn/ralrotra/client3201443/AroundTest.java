/*
 * Robolectric tests for the shops-around list and shop detail, and for the city picker that walks
 * one level of cities per screen, all against StubServer. open fires an ActionItem with a type and
 * sourceId from a given activity, and next builds whatever BaseActivity that activity started, so
 * a test can follow a chain of screens. The shop list and its data are read through
 * WeShopAroundView's static accessors. Tests change server answers by editing StubServer.store,
 * and restore it in finally blocks so later tests see the seeded data.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3201443.view.WeShopAroundView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CityItem;

@RunWith(RobolectricTestRunner.class)
public class AroundTest {
	private main home;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	/** Opens what the action names from main and builds the screen it starts. */
	private BaseActivity open(Activity from, int type, String sourceId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		ActionLauncher.launch(from, item, null);
		return next(from);
	}

	private BaseActivity next(Activity from) {
		// Polls because the screen may start its next screen only after a load returns.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private ListView shopList(BaseActivity screen) {
		// The WeShopAroundView is the first child of the screen's content layout; its list is what
		// pages and filters.
		return WeShopAroundView.getListView((WeShopAroundView) screen.contentLayout.getChildAt(0));
	}

	private String names(ListView list) {
		StringBuilder names = new StringBuilder();
		// Reads the view's own shop list rather than the adapter rows, with each name followed by
		// ';', so four tea shops give "Green Leaf Tea;Jasmine Tea Room;Oolong Tea Shop;White Tea
		// House;".
		for (Object shop : WeShopAroundView.getShops((WeShopAroundView) list.getParent())) {
			names.append(((unnamed.ShopDetail) shop).name).append(';');
		}
		return names.toString();
	}

	@Test
	public void shopsAroundListPagesAndNarrowByCategoryAndSearch() {
		// Type 280 with an empty sourceId lists the shops around; the first page holds 10.
		BaseActivity screen = open(home, 280, "");
		ListView list = shopList(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		assertEquals("Shops around", screen.titleView.getText().toString());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertNotNull(findText(row, "Green Leaf Tea"));
		assertNotNull(findText(row, "营业时间: 09:00-21:00"));
		assertNotNull(findText(row, "120m"));
		assertNotNull(findText(row, "折"));
		// Row 3's shop has no hours, so its row shows the hours label followed by the placeholder
		// text instead of a time range.
		assertNotNull(findText(list.getAdapter().getView(3, null, list), "营业时间: 暂无"));

		// scrolling to the last row loads the next ten (two more)
		list.setSelection(9);
		waitFor(() -> list.getAdapter().getCount() == 12);

		// a category narrows the list
		WeShopAroundView.getCategoryButton((WeShopAroundView) list.getParent()).performClick();
		ListView categories = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
		// Position 1 in the category dialog is Tea. The list reloads with only the four tea shops,
		// and the chosen category's name appears on the screen.
		categories.performItemClick(null, 1, 1);
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("Green Leaf Tea;Jasmine Tea Room;Oolong Tea Shop;White Tea House;", names(list));
		assertNotNull(findText(screen.contentLayout, "Tea"));

		// and a search term narrows it further
		WeShopAroundView.getSearchBox((WeShopAroundView) list.getParent()).setText("house");
		// The search action applies the term within the chosen category. Lower-case "house" still
		// matches "White Tea House", leaving 1 shop.
		WeShopAroundView.getSearchBox((WeShopAroundView) list.getParent()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("White Tea House;", names(list));
	}

	@Test
	public void tappingAShopOpensItsDetailAndDialsItsPhoneAShopWithoutPhoneSaysSo() {
		BaseActivity around = open(home, 280, "");
		ListView list = shopList(around);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		// A tap on row 0 opens that shop's detail with its address, category and discount.
		list.performItemClick(null, 0, 0);
		BaseActivity detail = next(around);
		assertEquals("Green Leaf Tea", detail.titleView.getText().toString());
		assertNotNull(findText(detail.contentLayout, "3 Market Street"));
		assertNotNull(findText(detail.contentLayout, "Tea"));
		assertNotNull(findText(detail.contentLayout, "10% off over 50"));
		// Tapping the phone number starts ACTION_DIAL with a tel: URI; the number is dialled by
		// the system, not by this screen.
		findText(detail.contentLayout, "020-88000001").performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:020-88000001", dial.getDataString());

		// a shop opened by its action (281) without a phone says so, and tapping dials nothing
		BaseActivity noPhone = open(home, 281, "2");
		assertEquals("Noodle House", noPhone.titleView.getText().toString());
		findText(noPhone.contentLayout, detail.getString(R.string.weshop_around_detail_phone_false)).performClick();
		assertNull(shadowOf(noPhone).getNextStartedActivity());
	}

	@Test
	public void aReusedRowShowsOnlyItsOwnShopAndAFailedNextPageSaysSo() throws Exception {
		// Blanks shop 1's name and distance in the store before the list loads.
		StubServer.store.getJSONArray("aroundShops").getJSONObject(1).put("name", "").put("distance", "");
		BaseActivity screen = open(home, 280, "");
		ListView list = shopList(screen);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
		// Row 0's view is passed back as the convertView for row 1. Because shop 1's fields are
		// empty, the row must clear them rather than keep shop 0's name and distance.
		android.view.View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertNull(findText(row, "Green Leaf Tea"));
		assertNull(findText(row, "120m"));

		// With the server down the next-page load fails, shows the load-failed alert, and the view
		// is no longer marked as loading.
		StubServer.stop();
		try {
			list.setSelection(9);
			waitFor(() -> TestSupport.alert() != null);
			assertEquals(screen.getString(R.string.str_toast_load_failed), shadowOf(TestSupport.alert()).getMessage().toString());
			assertFalse(WeShopAroundView.isLoading((WeShopAroundView) list.getParent()));
		} finally {
			// The server is restarted even if an assertion fails, so the following tests can reach
			// it.
			TestSupport.startServer();
		}
	}

	/** The city choice as the receiver address screen opens it: the root's cities at level 0. */
	private BaseActivity chooseCity() throws Exception {
		Intent intent = new Intent(home, BaseActivity.class);
		// fetchCityList returns here with the loaded cities, so the intent carries them when the
		// screen is built.
		intent.putExtra("cityListInfo", ApiClient.fetchCityList(home, 1));
		intent.putExtra("level", 0);
		ActionItem item = new ActionItem();
		item.type = 200005;
		intent.putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void eachLevelListsItsCitiesAndTheLastLevelReturnsTheChosenCity() throws Exception {
		BaseActivity level0 = chooseCity();
		assertNotNull(findText(level0.contentLayout, "Beijing"));
		findText(level0.contentLayout, "Guangdong").performClick();
		BaseActivity level1 = next(level0);
		assertNotNull(findText(level1.contentLayout, "Shenzhen"));
		findText(level1.contentLayout, "Guangzhou").performClick();
		BaseActivity level2 = next(level1);
		assertNotNull(findText(level2.contentLayout, "Yuexiu"));
		// At level 2 a choice ends the picker: it sets result code 10000 with the three chosen
		// cities under preCity instead of starting another level.
		findText(level2.contentLayout, "Tianhe").performClick();

		assertEquals(10000, shadowOf(level2).getResultCode());
		Intent chosen = shadowOf(level2).getResultIntent();
		ArrayList<CityItem> chain = chosen.getParcelableArrayListExtra("preCity");
		assertEquals(3, chain.size());
		assertEquals("Guangdong", chain.get(0).name);
		assertEquals("Tianhe", chain.get(2).name);
		// each level hands the choice up to the screen that asked
		level1.onActivityResult(60234, 10000, chosen);
		assertEquals(chosen, shadowOf(level1).getResultIntent());
		level0.onActivityResult(60234, 10000, chosen);
		assertEquals(10000, shadowOf(level0).getResultCode());
		assertEquals(chosen, shadowOf(level0).getResultIntent());
	}

	@Test
	public void aFailedCityLoadShowsItsDialog() throws Exception {
		BaseActivity level0 = chooseCity();
		// Guangdong's child cities are stored under "11", so removing that key makes the
		// next-level load fail. The failure shows "No cities under 11", and no next screen is
		// started.
		StubServer.store.getJSONObject("cities").remove("11");
		try {
			findText(level0.contentLayout, "Guangdong").performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
			assertEquals("No cities under 11", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertNull(shadowOf(level0).getNextStartedActivity());
		} finally {
			// Restores the two cities under "11" for later tests, even if the test fails.
			StubServer.store.getJSONObject("cities").put("11", new org.json.JSONArray(
					"[{\"id\":111,\"name\":\"Guangzhou\"},{\"id\":112,\"name\":\"Shenzhen\"}]"));
		}
	}
}
