/*
 * Gives the tests one start state and a way through asynchronous work: startServer resets the
 * server and the static login, waitFor alternates idling the main looper with real sleeps so
 * background threads can post their results, and find, findText and texts walk only the visible
 * branches of a view tree, depth first.
 */
package cn.ralrotra.client3201443;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Shared helpers of the tests: the stand-in server, waiting for background work, finding views. */
final class TestSupport {
	/** Starts the stand-in; each test begins logged out. */
	static void startServer() throws Exception {
		StubServer.start();
		// These are static fields, so a login set by an earlier test would otherwise carry over.
		unnamed.ServerConfig.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	/** Runs the main looper until the condition holds, while background threads work. */
	static void waitFor(BooleanSupplier condition) {
		// At most 400 rounds of an idle and a 20 ms sleep, about 8 seconds of real time; idling
		// runs what is posted to the main thread, the sleep gives background threads time.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One last idle and check, so a condition met during the final sleep still passes.
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out waiting");
		}
	}

	/** The latest dialog when it is an alert, not a progress dialog; else null. */
	static android.app.AlertDialog alert() {
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so without this check a loading dialog would count
		// as an alert.
		return dialog instanceof android.app.ProgressDialog ? null : dialog;
	}

	/** The shown views of the tree that are of the type, in order. */
	static <T extends View> ArrayList<T> find(View root, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		// An invisible or gone view hides its whole subtree, so neither it nor its children are
		// returned.
		if (root.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** The shown text view with the text, or null. */
	static TextView findText(View root, String text) {
		for (TextView view : find(root, TextView.class)) {
			// The whole text must match exactly; the first match in depth-first order wins.
			if (view.getText().toString().equals(text)) {
				return view;
			}
		}
		return null;
	}

	/** All shown texts of the tree, one a line. */
	static String texts(View root) {
		StringBuilder all = new StringBuilder();
		for (TextView view : find(root, TextView.class)) {
			all.append(view.getText()).append('\n');
		}
		return all.toString();
	}
}
