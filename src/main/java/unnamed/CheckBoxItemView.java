/*
 * Row view that inflates the action checkbox layout and exposes its checkbox for the caller to
 * configure.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {

	public CheckBox checkBox;

	/**
	 * The view argument is unused here.
	 */
	public CheckBoxItemView(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox_item, this);
		checkBox = ((CheckBox) findViewById(R.id.action_checkbox));
	}
}
