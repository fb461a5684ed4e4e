/*
 * Saves the picked text appearance under "txtSize" in the "htmlshow" preferences, closes the
 * dialog, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps the chosen text size and shows the page in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the dialog row: 0 is small, 1 medium and 2 large. Any other index throws.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener parent;

	TextSizeChoiceListener(TextSizeMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		parent.view.dialog.dismiss();
		// The page is reset before the reload thread starts, so the reload begins at the first
		// page.
		parent.view.CurrentPage = 1;
		new Thread(parent.view.loadContent).start();
	}
}
