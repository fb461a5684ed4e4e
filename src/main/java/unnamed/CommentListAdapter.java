/*
 * Binds the shared comment list to weshop_comment_item rows, reusing a CommentViewHolder stored as
 * each row's tag. On each bind the list's action type decides whether the row shows the approval
 * counter or the reply button. Each part is shown or hidden depending on whether its value is
 * empty, and fresh click listeners are attached that carry this adapter, the comment and either
 * its position or its holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.LayoutImageView;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {
	/**
	 * Owning list view; the row listeners reach its input box, progress dialog, UI handler and
	 * comment collection through this field.
	 */
	final WeShopCommentListView view;
	/**
	 * Same collection the view's loaders fill and the fade listener removes from, so getCount and
	 * getItem follow its current contents.
	 */
	ArrayList comments;
	BaseActivity baseActivity;
	private LayoutInflater inflater;
	/**
	 * Avatar edge in pixels, converted from 40 dp. It is used both as the size requested in the
	 * image URL and as the size passed to the image loader.
	 */
	private int avatarSize;
	
	public CommentListAdapter(WeShopCommentListView view, BaseActivity baseActivity, AdapterConfig adapterConfig, ArrayList comments) {
		super(baseActivity, adapterConfig, comments);
		this.view = view;
		this.baseActivity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
		this.comments = comments;
		this.avatarSize = DisplayUtil.dipToPx(baseActivity, 40.0F);
	}
	
	public final int getCount() {
		return this.comments.size();
	}
	
	public final Object getItem(int position) {
		return this.comments.get(position);
	}
	
	/**
	 * Ids are plain positions, so they shift whenever an earlier comment is removed.
	 */
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View createItemView(int position, View convertView, ViewGroup parent) {
		CommentItem comment = (CommentItem)this.comments.get(position);
		// A null comment, or one whose avatarUrl is null, gets no binding at all, and convertView
		// is returned exactly as it came in.
		if (comment != null && comment.avatarUrl != null) {
			CommentViewHolder holder;
			// A recycled row without a holder tag is treated as no row and inflated again.
			if (convertView != null && convertView.getTag() != null) {
				holder = (CommentViewHolder)convertView.getTag();
			} else {
				// The row is inflated with no parent, so the layout parameters of the XML root are
				// not resolved against the list.
				convertView = this.inflater.inflate(R.layout.weshop_comment_item, null);
				holder = new CommentViewHolder(this.view);
				holder.avatarView = (ImageView)convertView.findViewById(R.id.ws_comment_avatar);
				holder.nameView = (TextView)convertView.findViewById(R.id.name);
				holder.iconView = (ImageView)convertView.findViewById(R.id.item_title);
				holder.infoView = (TextView)convertView.findViewById(R.id.ws_comment_info);
				holder.contentView = (TextView)convertView.findViewById(R.id.ws_comment_content);
				holder.replyView = (ImageView)convertView.findViewById(R.id.ws_comment_reply);
				holder.deleteView = (TextView)convertView.findViewById(R.id.ws_comment_delete);
				holder.imagesView = (LayoutImageView)convertView.findViewById(R.id.ws_comment_images);
				holder.approvalCountView = (TextView)convertView.findViewById(R.id.ws_comment_approval_count);
				holder.approvalLayout = (LinearLayout)convertView.findViewById(R.id.ws_comment_approval);
				// Storing the holder as the tag lets later binds skip every findViewById lookup.
				convertView.setTag(holder);
			}
			// action type 222 shows the approval counter instead of the reply button
			if (WeShopCommentListView.getAction(this.view).type == ActionLauncher.COMMENT_APPROVAL) {
				holder.approvalLayout.setVisibility(View.VISIBLE);
				holder.replyView.setVisibility(View.GONE);
				holder.approvalCountView.setText(this.baseActivity.getResources().getString(R.string.ws_comment_approval) + " " + comment.approvalCount);
			} else {
				holder.replyView.setVisibility(View.VISIBLE);
				holder.approvalLayout.setVisibility(View.GONE);
			}
			// Every field sets both states because recycled rows keep whatever the previous comment
			// left.
			if (comment.images == null || comment.images.size() <= 0) {
				holder.imagesView.setVisibility(View.GONE);
			} else {
				holder.imagesView.setVisibility(View.VISIBLE);
				holder.imagesView.setImageResource(this.baseActivity, comment.images);
			}
			// An empty avatar URL hides the image view. Otherwise the image is requested at
			// avatarSize by avatarSize from ApiClient and loaded through the activity's loader and
			// cache.
			if (!comment.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				this.baseActivity.imageLoader.loadImage(this.baseActivity, ApiClient.getImageUrl(this.baseActivity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.baseActivity.imageCache, this.avatarSize, this.avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!comment.userName.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(comment.userName);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}
			// An iconType of 0 hides the badge; 1 picks the VIP drawable, and any other non-zero
			// value picks the shop drawable.
			if (comment.iconType != 0) {
				holder.iconView.setVisibility(View.VISIBLE);
				if (comment.iconType == 1) {
					holder.iconView.setImageResource(R.drawable.ws_icon_vip);
				} else {
					holder.iconView.setImageResource(R.drawable.ws_icon_shop);
				}
			} else {
				holder.iconView.setVisibility(View.GONE);
			}
			if (!comment.info.equals("")) {
				holder.infoView.setVisibility(View.VISIBLE);
				holder.infoView.setText(comment.info);
			} else {
				holder.infoView.setVisibility(View.GONE);
			}
			if (!comment.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(comment.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			// The delete link carries the row position, used later to find the row to fade out.
			if (comment.deletable) {
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}
			// These three listeners are replaced on every bind, so taps on a recycled row's reply,
			// approval and avatar views act on the current comment.
			holder.replyView.setOnClickListener(new CommentReplyClickListener(this, comment, position));
			// The approval listener gets the holder instead of a position, so its success path can
			// rewrite the counter text directly.
			holder.approvalLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
			holder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
		}
		return convertView;
	}
}
