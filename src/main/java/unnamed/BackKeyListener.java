/*
 * Callback that receives the code of a key pressed while a view is shown.
 */
package unnamed;

/**
 * Hears the keys pressed on BaseActivity for the view shown in it.
 */
public interface BackKeyListener {
	void onBack(int keyCode);
}
