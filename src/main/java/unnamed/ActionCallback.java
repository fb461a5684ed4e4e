/*
 * One callback with no arguments and no result, for code to run later.
 */
package unnamed;

public interface ActionCallback {
	void onCallback();
}
