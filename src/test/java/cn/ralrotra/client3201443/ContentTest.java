/*
 * Robolectric tests for content pages, web mode, weibo and person details, and the share screen,
 * all against StubServer. launch fires an ActionItem with a type, an actionId and a placeholder
 * title from an activity and waits for the intent it starts; open builds that intent into a
 * BaseActivity. A page's HTML is read from the WebView's last loadDataWithBaseURL, and content()
 * waits until content 5's first page has been written there. Menu items are found in a RoboMenu
 * filled by onPrepareOptionsMenu. Edits to StubServer.store change the server's answers between a
 * failure and its retry.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3201443.view.ContentShowView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private main home;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	private Intent launch(Activity from, int type, int actionId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionId = actionId;
		// The placeholder title "Opened" is replaced by the server's title once the page loads,
		// which is why "Spring fair" is asserted later.
		item.title = "Opened";
		ActionLauncher.launch(from, item, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private BaseActivity open(int type, int actionId) {
		return Robolectric.buildActivity(BaseActivity.class, launch(home, type, actionId)).setup().get();
	}

	private static String html(WebView view) {
		// Returns "" before anything has been loaded, so the contains checks inside waitFor can
		// poll without a null check.
		return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private ContentShowView content(BaseActivity screen) {
		ContentShowView view = (ContentShowView) screen.contentLayout.getChildAt(0);
		// Waits for text from content 5's first page; it also serves for content 98 once 5's data
		// has been copied there.
		waitFor(() -> html(view.webView).contains("Opens on Monday"));
		return view;
	}

	private MenuItem menuItem(BaseActivity screen, int title) {
		// The menu is rebuilt on each call through onPrepareOptionsMenu, so its items reflect the
		// screen's current state. An item is matched by its title text, and a missing one fails
		// the test.
		RoboMenu menu = new RoboMenu(screen);
		screen.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(screen.getString(title))) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("no menu item " + screen.getString(title));
	}

	@Test
	public void contentPageLinksOpenTheNextPageOrTheirActionBackAndForwardWalkAFailedLoadShowsItsError() {
		BaseActivity screen = open(ActionLauncher.CONTENT, 5);
		ContentShowView view = content(screen);
		assertEquals("Spring fair", screen.titleView.getText().toString());
		// A "reload:,p2" link loads page p2 in the same view. The toolbar's first child then goes
		// back to the first page, and the forward button returns to p2.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "reload:,p2");
		waitFor(() -> html(view.webView).contains("Stalls and music"));
		view.toolbar.getChildAt(0).performClick();
		waitFor(() -> html(view.webView).contains("Opens on Monday"));
		view.forward.performClick();
		waitFor(() -> html(view.webView).contains("Stalls and music"));
		// "action:0" starts the page's action at index 0, titled Services. "actiongroup:7" first
		// shows a list dialog of two actions, and its item 1 starts Services too.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "action:0");
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Services", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "actiongroup:7");
		waitFor(() -> dialog() != null && dialog().getListView() != null && dialog().getListView().getCount() == 2);
		shadowOf(dialog()).clickOnItem(1);
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Services", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// Content 99 does not exist, so the screen shows a dialog titled with the not-available
		// message.
		open(ActionLauncher.CONTENT, 99);
		waitFor(() -> dialog() != null && shadowOf(dialog()).getTitle().toString().equals("This content is not available."));
	}

	@Test
	public void retryAfterAFailedStatusShowsThePageOnceTheServerHasIt() throws Exception {
		BaseActivity screen = open(ActionLauncher.CONTENT, 98);
		waitFor(() -> dialog() != null && shadowOf(dialog()).getTitle().toString().equals("This content is not available."));
		// Copies content 5's data under 98 so the retry, item 0 of the error dialog, finds a page.
		StubServer.store.getJSONObject("contents").put("98", StubServer.store.getJSONObject("contents").get("5"));
		shadowOf(dialog()).clickOnItem(0);
		content(screen);
	}

	@Test
	public void contentMenuChangesHowThePageIsShownKeepsItAndOpensTheOriginalAndTheShareScreen() {
		BaseActivity screen = open(ActionLauncher.CONTENT, 5);
		ContentShowView view = content(screen);
		((org.robolectric.fakes.RoboMenuItem) menuItem(screen, R.string.nightmode)).click();
		// Each menu choice re-renders the page with a CSS change: night mode sets the dark
		// background, no-picture hides img, text size item 2 gives 20px, and optimize switches to
		// the original layout.
		waitFor(() -> html(view.webView).contains("background:#111111"));
		((org.robolectric.fakes.RoboMenuItem) menuItem(screen, R.string.nopic)).click();
		waitFor(() -> html(view.webView).contains("img{display:none;}"));
		((org.robolectric.fakes.RoboMenuItem) menuItem(screen, R.string.textsize_title)).click();
		shadowOf(dialog()).clickOnItem(2);
		waitFor(() -> html(view.webView).contains("font-size:20px"));
		((org.robolectric.fakes.RoboMenuItem) menuItem(screen, R.string.optimize)).click();
		waitFor(() -> html(view.webView).contains("original layout"));

		// kept for the next content page
		BaseActivity next = open(ActionLauncher.CONTENT, 5);
		ContentShowView again = (ContentShowView) next.contentLayout.getChildAt(0);
		waitFor(() -> html(again.webView).contains("original layout"));
		assertTrue(html(again.webView).contains("background:#111111") && html(again.webView).contains("font-size:20px"));

		((org.robolectric.fakes.RoboMenuItem) menuItem(next, R.string.open_url)).click();
		// open_url starts a view of the page's original URL, and share starts ShareActivity.
		assertEquals("http://example.com/spring-fair", shadowOf(next).getNextStartedActivity().getDataString());
		((org.robolectric.fakes.RoboMenuItem) menuItem(next, R.string.share)).click();
		assertEquals(ShareActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDownloadAsksFirstAndConfirmingHandsTheUrlOn() {
		ContentShowView view = content(open(ActionLauncher.CONTENT, 5));
		// Before a download starts, the user is asked with the download_confirm message.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://example.com/a.apk", "", "", "", 1);
		assertEquals(home.getString(R.string.download_confirm), shadowOf(dialog()).getMessage().toString());
		assertEquals("http://example.com/a.apk", confirmed());

		// a module page's download asks the same way
		waitFor(() -> !find(home.contentLayout, WebView.class).isEmpty());
		shadowOf(find(home.contentLayout, WebView.class).get(0)).getDownloadListener()
				.onDownloadStart("http://example.com/b.zip", "", "", "", 1);
		assertEquals("http://example.com/b.zip", confirmed());
	}

	/** Confirms the download dialog: the url the system is asked to open. */
	private static String confirmed() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The view-URL start made after confirming is recorded on the application rather than on
		// an activity, so it is read there.
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	private HtmlModeActivity webMode(int actionId) {
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, launch(home, ActionLauncher.WEB_MODE, actionId))
				.setup().get();
		waitFor(() -> activity.webView != null);
		return activity;
	}

	@Test
	public void webModeOpensAsItsInfoSaysItsButtonsWorkExitAsksAndAFileInputGetsItsChoice() {
		HtmlModeActivity activity = webMode(8);
		// actionId 8 opens full screen and loads its URL on the local server at port 18443.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("http://127.0.0.1:18443/web/home", shadowOf(activity.webView).getLastLoadedUrl());
		// Gives the web view two history entries before the back and forward buttons are tried.
		shadowOf(activity.webView).pushEntryToHistory("http://127.0.0.1:18443/web/home");
		shadowOf(activity.webView).pushEntryToHistory("http://127.0.0.1:18443/web/page2");
		HtmlModeActivity.getBackView(activity).performClick();
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		HtmlModeActivity.getForwardView(activity).performClick();
		assertEquals(1, shadowOf(activity.webView).getGoForwardInvocations());
		activity.findViewById(R.id.html_reload).performClick();
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
		// After moving to page3, the home button loads the home URL again.
		activity.webView.loadUrl("http://127.0.0.1:18443/web/page3");
		activity.findViewById(R.id.html_home).performClick();
		assertEquals("http://127.0.0.1:18443/web/home", shadowOf(activity.webView).getLastLoadedUrl());
		// Exit does not close at once; it asks with the exit_confirm message.
		HtmlModeActivity.getExitView(activity).performClick();
		assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog()).getMessage().toString());

		Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(activity.webView).getWebChromeClient()).openFileChooser((ValueCallback) value -> chosen[0] = (Uri) value);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		assertEquals("content://files/1", chosen[0].toString());

		// a drag moves the panel and the exit button together, and opens no menu
		View panel = HtmlModeActivity.getPanelView(activity);
		int[] at = new int[2];
		panel.getLocationInWindow(at);
		int top = panel.getTop();
		// The pointer moves from 10 px below the panel's top to 90 px above it, a drag of 100 px
		// up. The panel and the exit button both end 100 px higher, and since it was a drag the
		// toolbar stays hidden.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at[0] + 10, at[1] - 90, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 10, at[1] - 90, 0));
		assertEquals(top - 100, panel.getTop());
		assertEquals(top - 100, HtmlModeActivity.getExitView(activity).getTop());
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(activity).getVisibility());

		// a tap on the exit button goes back in the web view
		HtmlModeActivity.getExitView(activity).getLocationInWindow(at);
		// Down and up at the same point count as a tap on the exit button, which goes back; that
		// is the second goBack after the button test above.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
		assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());

		// a tap on the full screen's panel brings the menu back
		panel.getLocationInWindow(at);
		// A tap on the panel swaps it for the toolbar: the toolbar becomes visible and the panel
		// is set to GONE.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(activity).getVisibility());
		assertEquals(View.GONE, panel.getVisibility());

		// actionId 9 opens in a window: no full-screen flag, the toolbar is shown and the exit
		// button is hidden.
		HtmlModeActivity windowed = webMode(9);
		assertEquals(0, windowed.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(windowed).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getExitView(windowed).getVisibility());

		// A web app the server does not have is reported with a message dialog rather than opening
		// a screen.
		ActionItem missing = new ActionItem();
		missing.type = ActionLauncher.WEB_MODE;
		missing.actionId = 99;
		ActionLauncher.launch(home, missing, null);
		waitFor(() -> dialog() != null && "This web app is not available.".equals(String.valueOf(shadowOf(dialog()).getMessage())));
	}

	@Test
	public void weiboAndPersonDetailsShowTheirDataAndRetryAfterAFailure() throws Exception {
		// Weibo 11 shows its text and a title built from the author's name; weibo 12 was deleted
		// and is reported in a dialog title.
		BaseActivity weibo = open(ActionLauncher.WEIBO_DETAIL, 11);
		WebView weiboView = find(weibo.contentLayout, WebView.class).get(0);
		waitFor(() -> html(weiboView).contains("The fair was lovely today."));
		assertEquals("Weibo of Han Mei", weibo.titleView.getText().toString());
		open(ActionLauncher.WEIBO_DETAIL, 12);
		waitFor(() -> dialog() != null && shadowOf(dialog()).getTitle().toString().equals("This weibo was deleted."));

		BaseActivity person = open(ActionLauncher.PERSON_DETAIL, 22);
		WebView personView = find(person.contentLayout, WebView.class).get(0);
		// Person 22 is stored as unavailable, so loading it fails with a dialog that has a
		// positive button. Removing the flag and pressing that button loads the page.
		waitFor(() -> dialog() != null && dialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& dialog().isShowing());
		StubServer.store.getJSONObject("persons").getJSONObject("22").remove("unavailable");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> html(personView).contains("Wang Fang plays music."));
		// The title is checked after onResume, once the retried load has filled in the name.
		person.onResume();
		assertEquals("Wang Fang", person.titleView.getText().toString());
	}

	@Test
	public void theShareScreenListsTheTargetsAndOpensTheChosenOne() {
		ContentShowView view = content(open(ActionLauncher.CONTENT, 5));
		// Toolbar child 3 starts the share screen through the view's context, so the intent is
		// taken from that context.
		view.toolbar.getChildAt(3).performClick();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(view.context).getNextStartedActivity()).setup().get();
		ListView targets = find(share.getWindow().getDecorView(), ListView.class).get(0);
		waitFor(() -> targets.getAdapter() != null && targets.getAdapter().getCount() == 2);
		targets.performItemClick(null, 0, 0);
		// Choosing the first of the two targets opens a share URL built from the page title, with
		// the space encoded as + and an empty pic parameter.
		assertEquals("http://service.weibo.com/share/share.php?title=Spring+fair&pic=",
				shadowOf(share).getNextStartedActivity().getDataString());

		// An empty ActionItem gives nothing to share, and the screen reports it in a dialog.
		Robolectric.buildActivity(ShareActivity.class,
				new Intent(home, ShareActivity.class).putExtra("ActionItem", new ActionItem())).setup().get();
		waitFor(() -> dialog() != null && shadowOf(dialog()).getMessage().toString().equals("There is nothing to share."));
	}
}
