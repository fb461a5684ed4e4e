/*
 * Caches the views of one comment row so that a reused row does not have to look them up again.
 * The view argument given to the constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.component.LayoutImageView;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * The views of one comment row, kept in the row's tag.
 */
final class CommentViewHolder {
	ImageView avatarView;
	TextView nameView;
	ImageView iconView;
	TextView infoView;
	TextView contentView;
	ImageView replyView;
	TextView deleteView;
	LayoutImageView imagesView;
	TextView approvalCountView;
	LinearLayout approvalLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
