/*
 * Moves the shop header a fixed distance in timed steps. doInBackground publishes one progress
 * tuple every 10 ms, and onProgressUpdate on the UI thread turns each tuple into a move through
 * WeShopUserInfoView.moveBy. Each tuple carries the total, the signed step and the 1-based step
 * number, so the UI side can tell when it has reached the last, partial step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class HeaderSlideTask extends AsyncTask<Integer, Integer[], Void> {

	private WeShopUserInfoView userInfoView;
	
	public HeaderSlideTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	/**
	 * params[0] is the total to move and params[1] the signed step; a zero step throws
	 * ArithmeticException.
	 */
	private Void run(Integer... params) {
    	
    	// Number of steps needed to cover params[0] in steps of |params[1]|
    	int steps = params[0] / Math.abs(params[1]);
    	// Rounds the step count up: total 25 and step 10 give 2, plus 1 for the remainder, so 3
    	// steps.
    	if(params[0] % Math.abs(params[1]) != 0)
    		steps++;
    	
    	for(int i = 0; i < steps; i++) {
    		// The 1-based step number lets onProgressUpdate work out how far the header has
    		// already moved.
    		this.publishProgress(new Integer[] { params[0], params[1], i + 1});
    		try {
				// The 10 ms pause spaces the steps; an interrupt is only printed and the loop goes
				// on.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
    	}
		return null;
    }
	
	@Override
    protected final Void doInBackground(Integer... params) {
        // Only the worker that moves the header gets the raised priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        return run(params);
    }
	
	@Override
    protected final void onProgressUpdate(Integer[]... values) {
		Integer[] progress = values[0];
		// Each step moves by the full step except the last, which moves the remainder: total 25,
		// step 10 gives 10, 10, then 5.
		int moved = Math.abs(progress[1]) * progress[2];
		int remaining = progress[0] - moved;
		int step = 0;
		// The sign of the step sets the direction, and the last step keeps that sign: total 25,
		// step -10 gives -10, -10, then -5. When the total divides evenly, remaining is 0 on the
		// last step and the full step is moved.
		if(progress[1] < 0) step = remaining > 0?progress[1] : -(Math.abs(progress[1]) - Math.abs(remaining));
		else step = remaining > 0?progress[1] : Math.abs(progress[1]) - Math.abs(remaining);
    	
    	WeShopUserInfoView.moveBy(this.userInfoView, step);
    }
	
	@Override
	protected final void onPreExecute() {
        super.onPreExecute();
    }	
}
