/*
 * A footer view for XListView, inflated from xlistview_footer. It shows a status text and a
 * progress view whose visibility follows a numeric state, and a content area whose bottom margin
 * and height the list can change. The listView constructor argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.XListView;

public final class ListFooterView extends LinearLayout {
	/**
	 * Kept for inflation only; it is used in the constructor and nowhere else.
	 */
	private Context context;
	private View contentView;
	private View progressView;
	private TextView statusText;

	public ListFooterView(XListView listView, Context context) {
		super(context);
		this.context = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(R.layout.xlistview_footer, null);
		addView(layout);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.contentView = layout.findViewById(R.id.footer_content);
		this.progressView = layout
				.findViewById(R.id.load_more_progress);
		this.statusText = ((TextView) layout
				.findViewById(R.id.footer_status));
	}

	/**
	 * Both parts are first set to INVISIBLE. Then 1 shows the no-more text, and 2 shows the
	 * progress view with the status text left as it was. 0 makes both parts GONE so they take no
	 * space, and any other value shows the load-more text.
	 */
	public final void setState(int state) {
		this.statusText.setVisibility(View.INVISIBLE);
		this.progressView.setVisibility(View.INVISIBLE);
		if (state == 1) {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.xlistview_footer_no_more);
		} else if (state == 2) {
			this.progressView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			this.statusText.setVisibility(View.GONE);
			this.progressView.setVisibility(View.GONE);
		} else {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.xlistview_footer_load_more);
		}
	}

	/**
	 * Negative margins are ignored and the current margin is kept, so -5 changes nothing. The cast
	 * assumes the content area sits inside a LinearLayout.
	 */
	public final void setBottomMargin(int margin) {
		if (margin < 0)
			return;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		params.bottomMargin = margin;
		this.contentView.setLayoutParams(params);
	}

	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams) this.contentView.getLayoutParams()).bottomMargin;
	}

	/**
	 * Height 0 collapses the content area while the footer stays attached to the list; showContent
	 * restores wrap-content height.
	 */
	public final void hideContent() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		params.height = 0;
		this.contentView.setLayoutParams(params);
	}

	public final void showContent() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		this.contentView.setLayoutParams(params);
	}
}
