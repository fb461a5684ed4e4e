/*
 * Handles pay results delivered as messages with what equal to 1 and the result text in obj: it
 * dismisses the progress dialog, verifies the text against the pay response's sign key, then
 * either finishes with the action's uiControl as result or shows an alert. Other message codes go
 * to the base Handler only.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3201443.PaylistActivity;
import cn.ralrotra.client3201443.R;

/**
 * 这里处理支付宝产生的call back
 */
public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String answer = (String) msg.obj;

			switch (msg.what) {
			 case 1: { 
				activity.dismissProgressDialog();
				try {
					String resultStatus = "resultStatus=";
					// The status is the text from just after "resultStatus=" up to and including
					// the next closing brace: for "resultStatus={9000};memo=..." memo becomes
					// "{9000}".
					int memoStart = answer.indexOf(resultStatus);
					memoStart += resultStatus.length();
					
					int memoEnd = answer.indexOf("}",memoStart);
					String memo = answer.substring(memoStart,memoEnd+1);
					
					PayResultParser parser = new PayResultParser(answer);
					//处理交易请求返回值
					int ret = parser.verify(PaylistActivity.getPayResponse(activity).signKey);
					
					// A verify result of 1 shows the CheckFailed alert whatever the status code
					// is.
					if(ret == 1) {
						ApiClient.showAlert(activity,this.activity.getString(R.string.PayResult), this.activity.getResources().getString(R.string.CheckFailed), android.R.drawable.ic_dialog_alert);
                    }else {
                    	if(memo.equals("{9000}")){
                    		activity.setResult(activity.actionItem.uiControl);
							activity.finish();
                    	}else{
                    		// Strips the braces to build a string resource name, so "{1234}" looks
                    		// up alpay_error_1234; an unknown code makes getString throw, and the
                    		// catch below shows the raw answer.
                    		int mid2 = memo.length()-1;
    				    	int mid1 = 1;								    	
    				    	memo =  this.activity.getString(activity.getResources().getIdentifier("alpay_error_" + memo.substring(mid1, mid2), "string",activity.getPackageName()));    				    	
                    		ApiClient.showAlert(activity,this.activity.getString(R.string.PayResult), memo, R.drawable.checkfailed);
                    	}
                    }
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse failure, such as a missing closing brace, shows the raw answer as
					// the alert text.
					ApiClient.showAlert(activity,this.activity.getString(R.string.PayResult), answer,R.drawable.checkfailed) ;
				}
				break;
			 }
			 default : { 
				 break;
			 }
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
