/*
 * Robolectric tests for the list actions: full, image, grid and removable lists, each opened from
 * the main activity through ActionLauncher with the source name as both title and sourceId. The
 * helpers count adapter rows, which is zero before an adapter is set, scroll to the last row so
 * the next page loads, and simulate a pull-to-refresh drag. Tests wait for counts to change as
 * pages load, reloads return to the first page, and failures offer a retry. StubServer.store is
 * edited, and restored where the test needs it, to produce missing lists and rows.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3201443.component.PullRefreshView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ListFooterView;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * This is the launcher every list opens from, built fresh for each test.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	/** Opens the list action as the app does: ActionLauncher starts BaseActivity with it. */
	private BaseActivity open(int type, String source) {
		// No waitFor follows the launch, so a list action must start its activity before launch
		// returns.
		ActionItem item = new ActionItem();
		item.type = type;
		item.title = source;
		item.sourceId = source;
		ActionLauncher.launch(home, item, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static int count(AbsListView list) {
		// Returns 0 while the adapter is still unset, which lets waitFor poll before the first
		// load finishes.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static void scrollToEnd(AbsListView list) {
		// Selecting the last row brings the end of the list into view, which makes the list load
		// its next page.
		list.setSelection(count(list) - 1);
	}

	private static void pull(PullRefreshView view) {
		// All events share one timestamp. Only their positions matter to the view.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// The drag runs from y=10 down to 400 in seven moves of 60 (40, 100 and so on up to 400).
		// This is far enough for the view to treat the release as a refresh.
		for (int y = 40; y <= 400; y += 60) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	@Test
	public void fullListPagesToTheLastPullReloadsAndAFailedLoadOffersRetry() throws Exception {
		BaseActivity screen = open(ActionLauncher.FULL_LIST, "stories");
		AbsListView list = find(screen.contentLayout, AbsListView.class).get(0);
		// The first page holds 20 stories, and the second adds the remaining 3.
		waitFor(() -> count(list) == 20);
		waitFor(() -> findText(list, "Story 1") != null);
		scrollToEnd(list);
		waitFor(() -> count(list) == 23);
		scrollToEnd(list);
		waitFor(() -> findText(list, "Story 23") != null);

		list.setSelection(0);
		waitFor(() -> list.getFirstVisiblePosition() == 0);
		pull(find(screen.contentLayout, PullRefreshView.class).get(0));
		// The pull reloads from the first page, so the count drops back from 23 to 20.
		waitFor(() -> count(list) == 20);

		// the server can't be reached: the footer offers a retry, which loads once it answers
		StubServer.stop();
		// With the server stopped, the reload fails, and the footer shows the failure text joined
		// to the retry prompt.
		screen.reloadCallback.onReload();
		String failed = screen.getString(R.string.str_toast_load_failed) + " " + screen.getString(R.string.tap_to_retry);
		waitFor(() -> findText(screen.contentLayout, failed) != null);
		StubServer.start();
		findText(screen.contentLayout, failed).performClick();
		// Tapping the footer after the restart loads the first page again, and the failure text
		// goes away.
		waitFor(() -> findText(screen.contentLayout, failed) == null && count(list) == 20);
	}

	@Test
	public void imageListShowsTitlesPricesAndThumbnailsAndARowOpensItsAction() {
		BaseActivity screen = open(ActionLauncher.IMAGE_LIST, "goods");
		waitFor(() -> findText(screen.contentLayout, "Blue pen") != null);
		assertNotNull(findText(screen.contentLayout, "¥3.50"));
		assertNotNull(findText(screen.contentLayout, "¥12.00"));
		// Only rows that have a price get a ¥ label, and two of the rows do.
		assertEquals(2, find(screen.contentLayout, TextView.class).stream()
				.filter(t -> t.getText().toString().startsWith("¥")).count());
		waitFor(() -> find(screen.contentLayout, ImageView.class).stream().filter(i -> i.getDrawable() != null)
				.count() == 3);

		// The title sits two levels below the row view that takes the click.
		View row = (View) findText(screen.contentLayout, "Red apple").getParent().getParent();
		row.performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Service details",
				((ModulePage) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void imageListLoadsThePageThatFailedWhenLoadMoreIsTappedAgain() throws Exception {
		org.json.JSONObject lists = StubServer.store.getJSONObject("lists");
		// 22 extra rows are added, which gives the goods list more than one page.
		for (int i = 0; i < 22; i++) {
			lists.getJSONObject("goods").getJSONArray("items").put(new org.json.JSONObject("{'title': 'More', 'images': ['']}"));
		}
		BaseActivity screen = open(ActionLauncher.IMAGE_LIST, "goods");
		AbsListView list = find(screen.contentLayout, AbsListView.class).get(0);
		waitFor(() -> count(list) == 21);
		scrollToEnd(list);
		waitFor(() -> !find(list, ListFooterView.class).isEmpty());

		// page 2 fails, then loads when load more is tapped again
		Object goods = lists.remove("goods");
		// With the goods list gone from the store, loading the next page fails and the server's
		// message is toasted.
		find(list, ListFooterView.class).get(0).performClick();
		waitFor(() -> "No list goods".equals(ShadowToast.getTextOfLatestToast()));
		lists.put("goods", goods);
		// After the list is put back, tapping the footer again loads the page that failed rather
		// than the one after it.
		find(list, ListFooterView.class).get(0).performClick();
		waitFor(() -> count(list) == 26);
	}

	@Test
	public void gridListShowsItsCellsPagesAndRefreshes() {
		BaseActivity screen = open(ActionLauncher.GRID_LIST, "gallery");
		AbsListView grid = find(screen.contentLayout, AbsListView.class).get(0);
		// The grid loads its first page, then grows from 18 to 27 cells when scrolled to the end.
		waitFor(() -> count(grid) == 18);
		assertNotNull(findText(grid, "Cell 1"));
		scrollToEnd(grid);
		waitFor(() -> count(grid) == 27);

		grid.setSelection(0);
		waitFor(() -> grid.getFirstVisiblePosition() == 0);
		pull(find(screen.contentLayout, PullRefreshView.class).get(0));
		// The pull reloads from the first page, so the grid drops back to 18 cells.
		waitFor(() -> count(grid) == 18);
	}

	@Test
	public void removingTheLastRowShowsTheEmptyMessage() throws Exception {
		BaseActivity screen = open(ActionLauncher.REMOVABLE_LIST, "favorites");
		waitFor(() -> findText(screen.contentLayout, "Saved shop") != null);
		String empty = screen.getString(R.string.list_empty);
		// Two rows are removed one at a time. The empty message must stay hidden until the last
		// row is gone.
		for (int rows = 2; rows > 0; rows--) {
			assertNull(findText(screen.contentLayout, empty));
			find(screen.contentLayout, Button.class).stream().filter(b -> b.getText().toString().equals("Remove"))
					.findFirst().get().performClick();
			// left copies the loop counter into an effectively final local, as the lambda needs.
			int left = rows - 1;
			// Each removal shrinks the server's list and the view alike. The first Remove belongs
			// to Saved page, which is gone after the first pass.
			waitFor(() -> StubServer.store.optJSONObject("lists").optJSONObject("favorites")
					.optJSONArray("items").length() == left && findText(screen.contentLayout, "Saved page") == null);
		}
		waitFor(() -> findText(screen.contentLayout, empty) != null);
		assertNull(findText(screen.contentLayout, "Saved shop"));
	}

	@Test
	public void aFailedRemovalOffersTheActionsOfItsStatus() throws Exception {
		BaseActivity screen = open(ActionLauncher.REMOVABLE_LIST, "favorites");
		waitFor(() -> findText(screen.contentLayout, "Saved shop") != null);
		// the row went meanwhile: the server says so and offers the list again
		StubServer.store.getJSONObject("lists").getJSONObject("favorites").getJSONArray("items").remove(1);
		// The second row was already removed from the store, so removing it through the screen
		// fails with the server's status.
		find(screen.contentLayout, Button.class).stream().filter(b -> b.getText().toString().equals("Remove"))
				.skip(1).findFirst().get().performClick();
		waitFor(() -> TestSupport.alert() != null);
		assertEquals("No such row", shadowOf(TestSupport.alert()).getMessage().toString());
		findText(TestSupport.alert().getWindow().getDecorView(), "Open the list again").performClick();
		// The status action starts the list again, carrying the same favorites source in its
		// ListAction extra.
		assertEquals("favorites", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ListAction")).sourceId);
	}
}
