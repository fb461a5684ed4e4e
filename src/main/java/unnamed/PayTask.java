/*
 * Runs a pay request as an AsyncTask: in the background it builds the PayGet URL from the action
 * item's ids and the pay type, stores the parsed PayResponse on the activity and returns its
 * success flag; on the UI thread it then starts the payment for that type. Pay type 1 hands the
 * response's orderInfo to PayOrderHelper with the activity's pay handler, whose reply arrives
 * later as a message; pay type 2 passes orderInfo as tn to PayHelper.startPay and offers retry or
 * cancel when that returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3201443.PaylistActivity;
import cn.ralrotra.client3201443.R;

/**
 * 支付操作
 */
public final class PayTask extends AsyncTask {
	private Context context;
	private int payType;
	private ActionItem request;
	final PaylistActivity activity;
	
	public PayTask(PaylistActivity activity,ActionItem request,Context context , int payType) {
		this.activity = activity;
		this.request = request;
		this.context = context;
		this.payType = payType;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPay();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;				
		// A false result, including the one returned when requestPay throws, skips starting
		// payment and shows nothing.
		if (success) {
			try {
				switch(payType){
				case 1:
					PayOrderHelper payOrderHelper = new PayOrderHelper();
					if (payOrderHelper.pay(PaylistActivity.getPayResponse(activity).orderInfo,PaylistActivity.getPayHandler(activity), 1, activity)){
						activity.dismissProgressDialog();
						// When the order was handed off, the old progress dialog is replaced by a
						// new one showing SubmitRequest while the payment runs.
						PaylistActivity.setProgressDialog(activity,ApiClient.showProgressDialog(activity,null,activity.getString(R.string.SubmitRequest),false));
					}
					break;
				case 2:
														
						activity.dismissProgressDialog();
						String tn = PaylistActivity.getPayResponse(activity).orderInfo;
						// Any nonzero return is treated as not started and opens the TryAgain
						// dialog, whose retry and cancel listeners both receive this task.
						int ret = PayHelper.startPay(activity, null, null, tn, "00");
						if (ret != 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						    builder.setIcon(R.drawable.car) 
						           .setTitle(R.string.PayResult) 
						           .setMessage(R.string.TryAgain) 
						           .setPositiveButton(R.string.Confirm, new RetryPayClickListener(this)) 
						           .setNegativeButton(R.string.Cancel, new CancelPayClickListener(this)); 

							builder.create().show(); 
						}
					
					break;
				}				
			} catch (Exception e) {
				// An exception while starting payment shows ProcessFailure as a short toast.
				Toast.makeText(activity, R.string.ProcessFailure,Toast.LENGTH_SHORT).show(); 
			}
		}
		super.onPostExecute(success);
	}
	
	private Boolean requestPay() {
		Boolean success = false;
		try {			
			PaylistActivity activity = this.activity;
			Context ctx = this.context;
			ActionItem request = this.request;
			int payType = this.payType;
			
			// zidExtra is appended straight after ZID's value, so any separator it needs must be
			// in the string itself.
			String url = ServerConfig.getServerUrl(ctx,request.serverHost) + "/pay/PayGet." + ServerConfig.pageExtension +  "?ActionID=" + request.actionId + "&SourceID=" + request.sourceId + "&ZID=" + request.zid + request.zidExtra +  "&PayType=" + payType + "&UIControl=" + request.uiControl + ServerConfig.getCommonParams(ctx);
			// The fourth argument is true only when cacheTime is zero or more, so a cacheTime of
			// -1 passes false.
			Document document = HttpClient.request(ctx, url, request.cacheTime, request.cacheTime >= 0, false);
			PayResponse payResponse = new PayResponse(document);
			PaylistActivity.setPayResponse(activity,payResponse);
			success = PaylistActivity.getPayResponse(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
}
