/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

/** Hears the confirming button of a view. */
public interface ConfirmListener {
	void onConfirm();
}
