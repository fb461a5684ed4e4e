/*
 * Inflates the action_item layout into itself and caches its two panels, icon and button in public
 * fields, so callers can fill them without repeated lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

	public RelativeLayout leftPanel;

	public RelativeLayout rightPanel;

	public ImageView image;

	public Button actionButton;

	/**
	 * The ActionView argument is not stored; only the context is used for inflation.
	 */
	public ActionItemLayout(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_item, this);
		leftPanel = ((RelativeLayout) findViewById(R.id.action_panel));
		rightPanel = ((RelativeLayout) findViewById(R.id.btn_panel));
		image = ((ImageView) findViewById(R.id.action_icon));
		actionButton = ((Button) findViewById(R.id.action_btn));
	}
}
