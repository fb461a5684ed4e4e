/*
 * Calls showContent on the loader's view, wrapped as a Runnable so it can be run later.
 */
package unnamed;

final class ShowContentDoneRunnable implements Runnable {
	private LoadContentRunnable loader;

	ShowContentDoneRunnable(LoadContentRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.view.showContent();
	}
}
