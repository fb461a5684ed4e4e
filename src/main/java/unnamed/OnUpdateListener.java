/*
 * One method that takes no arguments and returns nothing. Implementers decide what an update
 * means.
 */
package unnamed;

public interface OnUpdateListener {
	void onUpdate();
}
