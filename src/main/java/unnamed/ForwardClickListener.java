/*
 * Click handler that moves the content view forward one step by calling its forward method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {

	private ContentShowView view;

	public ForwardClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.forward();
	}

}
