package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3201443.view.ModulePageView;
import stub.StubServer;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private main activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> page() != null);
	}

	/**
	 * Null until the content layout has a child; any other first child than a ModulePageView would
	 * throw ClassCastException.
	 */
	private ModulePageView page() {
		return activity.contentLayout.getChildCount() == 0 ? null : (ModulePageView) activity.contentLayout.getChildAt(0);
	}

	@Test
	public void startShowsTheModulesAsTabsAndTheFirstPage() {
		assertEquals(3, activity.tabBar.getChildCount());
		assertNotNull(findText(activity.tabBar, "News"));
		assertNotNull(findText(activity.tabBar, "Services"));
		assertEquals("News", activity.titleView.getText().toString());
		// The shadow keeps the data of the last loadDataWithBaseURL call, which is where the
		// page's html is checked.
		String html = shadowOf(ModulePageView.getWebView(page())).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Welcome"));
	}

	@Test
	public void switchingTabLoadsTheOtherModuleAndItsItemsAndLinksOpenWhatTheyName() {
		findText(activity.tabBar, "Services").performClick();
		// The tab's page loads in the background, so the wait holds until the new page shows the
		// item's text.
		waitFor(() -> page() != null && findText(page(), "Service details") != null);
		assertEquals(1, activity.currentTab);

		// an item naming another module opens it on a new screen
		findText(page(), "Service details").performClick();
		// peek leaves the intent queued and getNextStartedActivity takes it off, so the later peek
		// for the html link sees only the link's intent.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("Service details", ((ModulePage) opened.getSerializableExtra("ModulePage")).title);
		// Building a BaseActivity from the very intent shows what the opened screen holds.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		assertNotNull(findText(screen.contentLayout, "Services"));

		// an item naming a tab's module switches to that tab
		findText(page(), "Back to News").performClick();
		waitFor(() -> activity.currentTab == 0 && page() != null);

		// a link in the html page opens the module it names
		WebView web = ModulePageView.getWebView(page());
		// Calls the page's WebViewClient directly with a module: url; true means the client
		// handled the link itself instead of letting the web view load it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "module:3"));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("Service details",
				((ModulePage) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void homeUnreachableAtStartOffersRetryThatLoadsTheTabs() throws Exception {
		// The server is stopped before a second main is built, so its home request fails;
		// ShadowDialog.reset drops setUp's dialogs so the wait can't match an old one.
		StubServer.stop();
		ShadowDialog.reset();
		main start = Robolectric.buildActivity(main.class).setup().get();
		// alert() skips progress dialogs, so this waits for the error dialog rather than the
		// loading one.
		waitFor(() -> TestSupport.alert() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(start.getString(R.string.alert_dialog_close), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Restarted before the retry click, so the retried request finds the server and the three
		// tabs appear.
		StubServer.start();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> start.tabBar.getChildCount() == 3);
	}

	@Test
	public void failedStatusOrUnreachableServerShowsTheErrorDialogAndRetryLoads() throws Exception {
		// a module the server doesn't have: its failed status is said
		findText(activity.tabBar, "Services").performClick();
		waitFor(() -> page() != null && findText(page(), "Archive") != null);
		findText(page(), "Archive").performClick();
		waitFor(() -> TestSupport.alert() != null);
		// The message shown is the failed status text that the server answered with.
		assertEquals("No module 99", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// the server can't be reached: reload shows the error dialog; retry loads once it answers
		StubServer.stop();
		ShadowDialog.reset();
		// Reloads through the activity's own callback while the server is down.
		activity.reloadCallback.onReload();
		waitFor(() -> TestSupport.alert() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.alert_dialog_tips), shadowOf(error).getTitle().toString());
		StubServer.start();
		org.json.JSONObject modules = StubServer.store.getJSONObject("modules");
		// With the server back but module 2 taken out, the retry gets a failed status instead of
		// the page; the removed value is kept to be put back.
		Object services = modules.remove("2");
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// now the server answers with a failed status: the action dialog offers retry
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No module 2", shadowOf(failed).getTitle().toString());
		modules.put("2", services);
		// Blanking the old label means the next wait can only pass once the retry has built the
		// page again.
		findText(page(), "Archive").setText("");
		// The first item of the action dialog is taken as the retry.
		shadowOf(failed).clickOnItem(0);
		waitFor(() -> findText(page(), "Archive") != null);
		assertFalse(ModulePageView.isLoading(page()));
	}
}
