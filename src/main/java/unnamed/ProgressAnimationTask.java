package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer[], Void> {

	private WeShopUserInfoView userInfoView;
	
	public ProgressAnimationTask(WeShopUserInfoView weUIView) {
		this.userInfoView = weUIView;
	}
	
	/**
	 * params[0] is the total to move and params[1] the signed step; a zero step throws
	 * ArithmeticException.
	 */
	private Void run(Integer... params) {
    	
    	// Number of steps needed to cover params[0] in steps of |params[1]|
    	int initialProgress = params[0] / Math.abs(params[1]);
    	if(params[0] % Math.abs(params[1]) != 0)
    		initialProgress++;
    	
    	for(int i = 0; i < initialProgress; i++) {
    		this.publishProgress(new Integer[] { params[0], params[1], i + 1});
    		try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} 
    	}
		return null;
    }
	
	@Override
    protected final Void doInBackground(Integer... params) {
        // Only the worker that moves the progress gets the raised priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        return run(params);
    }
	
	@Override
    protected final void onProgressUpdate(Integer[]... values) {
		Integer[] param = values[0];
		// Each step moves by the full step except the last, which moves the remainder: total 25,
		// step 10 gives 10, 10, then 5.
		int indate = Math.abs(param[1]) * param[2];
		int checkIndate = param[0] - indate;
		int intentedProgress = 0;
		if(param[1] < 0) intentedProgress = checkIndate > 0?param[1] : -(Math.abs(param[1]) - Math.abs(checkIndate));
		else intentedProgress = checkIndate > 0?param[1] : Math.abs(param[1]) - Math.abs(checkIndate);
    	
    	WeShopUserInfoView.moveBy(this.userInfoView, intentedProgress);
    }
	
	@Override
	protected final void onPreExecute() {
        super.onPreExecute();
    }	
}
