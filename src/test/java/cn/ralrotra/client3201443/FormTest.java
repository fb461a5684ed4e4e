/*
 * Robolectric tests that drive form-kind actions against the stub server and check what the user
 * sees. open() launches an action the way a page item does, builds the BaseActivity that the
 * launch starts, and waits until its ActionView is ready. Each test then fills fields, clicks
 * buttons and polls with waitForDialog until the latest alert dialog shows the expected text. The
 * dialogs cover validation messages, the server's echo of the submitted values, catalog-driven
 * spinners, photo capture and file picking, and the comment length limit. Shared stub state such
 * as StubServer.store and ServerConfig.loginString is put back in finally blocks.
 */
package cn.ralrotra.client3201443;

import static cn.ralrotra.client3201443.TestSupport.find;
import static cn.ralrotra.client3201443.TestSupport.findText;
import static cn.ralrotra.client3201443.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3201443.view.ActionView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentInputView;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class FormTest {
	@Before
	public void setUp() throws Exception {
		// Every test submits or loads catalogs over the network, so the stub server must be
		// running before any form is opened.
		TestSupport.startServer();
	}

	/** An action of the form kind, launched as a page item launches it, opens its form screen. */
	private BaseActivity open(int actionId) {
		// This activity serves only as the launcher, and the form itself is a second BaseActivity
		// built from the intent it starts.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = ActionLauncher.ACTION;
		item.actionId = actionId;
		ActionLauncher.launch(home, item, null);
		// The launch may start its activity later, so this polls until an intent is recorded.
		// getNextStartedActivity then consumes that intent, so a later peek sees only newer
		// starts.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		// The form's first content child is its ActionView, and until isReady reports true its
		// fields and buttons may not exist yet for find and findText.
		waitFor(() -> ActionView.isReady((ActionView) form.contentLayout.getChildAt(0)));
		return form;
	}

	/**
	 * Returns the dialog's message, falling back to its title when the message is null or empty.
	 * When no dialog has been shown it returns the empty string, so waiting for a real text keeps
	 * polling instead of matching nothing.
	 */
	private static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null) {
			return "";
		}
		CharSequence text = shadowOf(dialog).getMessage();
		return String.valueOf(text == null || text.length() == 0 ? shadowOf(dialog).getTitle() : text);
	}

	private static void waitForDialog(String text) {
		// Matches exactly against the latest dialog only, so an older dialog with the same text
		// does not count once a newer one is showing.
		waitFor(() -> dialogText().equals(text));
	}

	@Test
	public void formSendsFilledFieldsChecksAndChoiceAndShowsTheResult() throws Exception {
		BaseActivity form = open(61);
		assertEquals("Feedback", form.titleView.getText().toString());
		// With the name field still empty, the submit click stops at local validation and shows
		// the name prompt.
		findText(form.contentLayout, "Submit").performClick();
		waitForDialog("Please enter your name.");

		// The first EditText is the name field, as the echoed name=Ann in the reply shows.
		find(form.contentLayout, EditText.class).get(0).setText("Ann");
		findText(form.contentLayout, "Prices").performClick();
		Spinner district = find(form.contentLayout, Spinner.class).get(1);
		// Picking the second city reloads the district spinner. The wait below holds the submit
		// until Pudong is listed, otherwise the old city's district would be sent.
		find(form.contentLayout, Spinner.class).get(0).setSelection(1);
		waitFor(() -> district.getCount() == 2 && district.getItemAtPosition(0).equals("Pudong"));
		findText(form.contentLayout, "Submit").performClick();
		// The server echoes every field. The untouched phone goes as empty, and each checked topic
		// is followed by a comma, so one check gives "prices,".
		waitForDialog("Received name=Ann phone= city=sh district=pd topics=prices,");
		// Only a request that passed validation reaches the store, so exactly one submission is
		// recorded under action 61.
		assertEquals(1, StubServer.store.getJSONObject("actionSubmissions").getJSONArray("61").length());
	}

	@Test
	public void checksKeepEachWholeValueEvenWhenOneHoldsAnother() {
		BaseActivity form = open(61);
		find(form.contentLayout, EditText.class).get(0).setText("Ann");
		Spinner district = find(form.contentLayout, Spinner.class).get(1);
		// Waiting for the districts to load makes the defaults city=bj and district=hd, which are
		// the values the expected replies carry.
		waitFor(() -> district.getCount() == 2);
		findText(form.contentLayout, "Service").performClick();
		findText(form.contentLayout, "Advice").performClick();
		findText(form.contentLayout, "Submit").performClick();
		// The Advice check sends the value vice, which is contained in service. Both must stay
		// whole values in the joined list.
		waitForDialog("Received name=Ann phone= city=bj district=hd topics=service,vice,");
		findText(form.contentLayout, "Advice").performClick();
		findText(form.contentLayout, "Submit").performClick();
		// Unchecking Advice must drop only the whole value vice. Removing it as a substring of the
		// joined text would also damage service.
		waitForDialog("Received name=Ann phone= city=bj district=hd topics=service,");
	}

	@Test
	public void failedStatusShowsItsMessageAndTheFormStaysUntilRetryGoesThrough() {
		// With ServerConfig.loginString empty, the server answers action 63 with a failed status
		// whose message asks the user to log in.
		BaseActivity form = open(63);
		findText(form.contentLayout, "Join").performClick();
		waitForDialog("Please log in first.");
		// The failed dialog is kept because the retry's reply replaces the latest dialog.
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		// A failed status leaves the form in place with its ActionView still showing, rather than
		// finishing the screen.
		assertTrue(form.contentLayout.getChildAt(0) instanceof ActionView);
		assertFalse(form.isFinishing());

		// Setting a login lets the retry pass. The finally block puts back the empty login so
		// later tests start logged out.
		ServerConfig.loginString = "tok-alice";
		try {
			// The first item of the failure dialog resends the same submission.
			shadowOf(failed).clickOnItem(0);
			waitForDialog("Received nick=ann");
		} finally {
			ServerConfig.loginString = "";
		}
	}

	@Test
	public void choosingACatalogItemLoadsItsSubItemsAndAFailureIsToasted() throws Exception {
		BaseActivity form = open(61);
		Spinner city = find(form.contentLayout, Spinner.class).get(0);
		Spinner district = find(form.contentLayout, Spinner.class).get(1);
		// The first city's districts load as soon as the form opens, giving a second entry of
		// Chaoyang.
		waitFor(() -> district.getCount() == 2 && district.getItemAtPosition(1).equals("Chaoyang"));
		city.setSelection(1);
		waitFor(() -> district.getItemAtPosition(1).equals("Xuhui"));

		// With the sh entry gone from the district catalog, the server fails for that key. The
		// removed value is kept so finally can restore it for other tests.
		Object shanghai = StubServer.store.getJSONObject("actionCatalogs").getJSONObject("district").remove("sh");
		try {
			// Switching back first makes the next selection a real change, since a Spinner reports
			// a selection only when its position changes. Waiting for Haidian also makes sure the
			// first city's load has finished.
			city.setSelection(0);
			waitFor(() -> district.getItemAtPosition(0).equals("Haidian"));
			city.setSelection(1);
			// The catalog failure is shown as a toast carrying the server's message, not as a
			// dialog.
			waitFor(() -> "No items for sh".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			StubServer.store.getJSONObject("actionCatalogs").getJSONObject("district").put("sh", shanghai);
		}
	}

	@Test
	public void aServerSlowToAnswerACatalogChoiceKeepsNoOneWaitingOnTheUiThread() throws Exception {
		BaseActivity form = open(61);
		Spinner district = find(form.contentLayout, Spinner.class).get(1);
		waitFor(() -> district.getCount() == 2);
		// The stub is stopped so that this plain socket can hold its port. The socket queues
		// connections but never accepts or answers them, so the catalog request hangs.
		StubServer.stop();
		try (ServerSocket silent = new ServerSocket(StubServer.PORT, 50, InetAddress.getByName("127.0.0.1"))) {
			find(form.contentLayout, Spinner.class).get(0).setSelection(1);
			// idle runs every task queued on the main looper. If the catalog request ran on the UI
			// thread, this call would block on the silent socket.
			shadowOf(Looper.getMainLooper()).idle();
			// No toast appears because the request is still pending off the main thread, with
			// neither a result nor a failure yet.
			assertNull(ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aTakenOrPickedPhotoShowsItsPreviewAndClearingRemovesIt() throws Exception {
		BaseActivity form = open(61);
		View take = findText(form.contentLayout, "Take photo");
		// External storage starts unmounted, so the click ends in a dialog made of the storage
		// message followed by the current state.
		take.performClick();
		waitForDialog(form.getString(R.string.action_storage_unmounted) + Environment.MEDIA_REMOVED);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// below target 30 the host hands the camera's file to a media store, which isn't here
		form.getApplicationInfo().targetSdkVersion = 30;
		take.performClick();
		// The camera is started for a result, so the form gets the photo back through
		// onActivityResult.
		ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		// An OK result with an empty intent is enough for the form to show its preview in place of
		// the Take photo button.
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		assertNull(findText(form.contentLayout, "Take photo"));
		findText(form.contentLayout, "Clear").performClick();
		assertNotNull(findText(form.contentLayout, "Take photo"));

		// the file list browses folders and hands the chosen file back
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures");
		// mkdirs creates the Pictures folder under the shadowed external storage, so the file list
		// can browse into it.
		folder.mkdirs();
		File picture = new File(folder, "a.png");
		FileOutputStream out = new FileOutputStream(picture);
		// A real 4x4 PNG is written so the preview can decode a bitmap from the chosen file.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		findText(form.contentLayout, "Choose file").performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		// Request code 3 is the code under which the form asks for a chosen file.
		assertEquals(3, pick.requestCode);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
		// The item position is the index of the path in the list's items. Clicking the folder
		// opens it, which the title check below confirms.
		files.listView.performItemClick(null, FileListActivity.getItems(files).indexOf(folder.getPath()), 0);
		assertEquals(folder.getPath(), files.titleView.getText().toString());
		files.listView.performItemClick(null, FileListActivity.getItems(files).indexOf(picture.getPath()), 0);
		// Clicking a file, unlike a folder, finishes the list with that file as its result.
		assertTrue(files.isFinishing());
		// The list's result code and intent are handed back to the form as the system would
		// deliver them.
		shadowOf(form).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

		ActionView.PreviewHolder holder = ActionView.getFilePreviewHolder((ActionView) form.contentLayout.getChildAt(0));
		assertNotNull(((BitmapDrawable) holder.image.getDrawable()).getBitmap());
		assertEquals(View.VISIBLE, holder.clearButton.getVisibility());
		holder.clearButton.performClick();
		// Clearing removes the bitmap from the preview and hides the clear button again.
		assertNull(((BitmapDrawable) holder.image.getDrawable()).getBitmap());
		assertEquals(View.GONE, holder.clearButton.getVisibility());
	}

	@Test
	public void commentCountsAgainstTheLimitAndSendingSubmitsIt() {
		// Action 62 opens a form holding a single comment input with its own send button.
		BaseActivity form = open(62);
		CommentInputView input = find(form.contentLayout, CommentInputView.class).get(0);
		input.sendButton.performClick();
		waitForDialog("Please write a comment.");

		// 150 characters are typed, but the field keeps 140 of them, and the counter reads length
		// over limit.
		input.editText.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, input.editText.length());
		assertEquals("140/140", input.counter.getText().toString());
		input.editText.setText("Hello");
		// The counter follows each change of the text, so five characters read 5/140.
		assertEquals("5/140", input.counter.getText().toString());
		input.sendButton.performClick();
		waitForDialog("Received comment=Hello");
	}
}
