package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.LayoutImageView;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Binds comment rows; the list given in is stored by reference, so additions made by the view show
 * after notifyDataSetChanged.
 */
public final class CommentListAdapter extends BaseListAdapter {
	final WeShopCommentListView view;
	ArrayList comments;
	BaseActivity baseActivity;
	private LayoutInflater inflater;
	private int avatarSize;
	
	public CommentListAdapter(WeShopCommentListView view, BaseActivity baseActivity, AdapterConfig adapterConfig, ArrayList commentArrayList) {
		super(baseActivity, adapterConfig, commentArrayList);
		this.view = view;
		this.baseActivity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
		this.comments = commentArrayList;
		// Avatars are requested and drawn as a 40dp square, converted to pixels once.
		this.avatarSize = DisplayUtil.dipToPx(baseActivity, 40.0F);
	}
	
	public final int getCount() {
		return this.comments.size();
	}
	
	public final Object getItem(int i) {
		return this.comments.get(i);
	}
	
	public final long getItemId(int i) {
		// The item id is just the position.
		return i;
	}
	
	@Override
	public final View createItemView(int i, View view, ViewGroup viewGroup) {
		CommentItem comment = (CommentItem)this.comments.get(i);
		// Only comments with a non-null avatarUrl are bound; userName, info and content are
		// dereferenced below, so they must be non-null.
		if (comment != null && comment.avatarUrl != null) {
			CommentViewHolder holder;
			// Reuses a recycled row carrying a holder; otherwise inflates a row and caches its
			// child lookups in the tag.
			if (view != null && view.getTag() != null) {
				holder = (CommentViewHolder)view.getTag();
			} else {
				view = this.inflater.inflate(2130903183, null);
				holder = new CommentViewHolder(this.view);
				holder.avatarView = (ImageView)view.findViewById(2131361890);
				holder.nameView = (TextView)view.findViewById(2131361826);
				holder.iconView = (ImageView)view.findViewById(2131361976);
				holder.infoView = (TextView)view.findViewById(2131361891);
				holder.contentView = (TextView)view.findViewById(2131361825);
				holder.replyView = (ImageView)view.findViewById(2131361999);
				holder.deleteView = (TextView)view.findViewById(2131362394);
				holder.imagesView = (LayoutImageView)view.findViewById(2131361830);
				holder.approvalCountView = (TextView)view.findViewById(2131362396);
				holder.approvalLayout = (LinearLayout)view.findViewById(2131362395);
				view.setTag(holder);
			}
			// action type 222 shows the approval counter instead of the reply button
			if (WeShopCommentListView.getAction(this.view).type == 222) {
				holder.approvalLayout.setVisibility(0);
				holder.replyView.setVisibility(8);
				// Label text, a space, then the count, e.g. "<label> 3".
				holder.approvalCountView.setText(this.baseActivity.getResources().getString(2131165653) + " " + comment.approvalCount);
			} else {
				holder.replyView.setVisibility(0);
				holder.approvalLayout.setVisibility(8);
			}
			// 0 is VISIBLE and 8 is GONE; every field sets both states because recycled rows keep
			// whatever the previous comment left.
			if (comment.images == null || comment.images.size() <= 0) {
				holder.imagesView.setVisibility(8);
			} else {
				holder.imagesView.setVisibility(0);
				holder.imagesView.setImageResource(this.baseActivity, comment.images);
			}
			// An empty avatarUrl hides the avatar instead of requesting an image.
			if (!comment.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(0);
				this.baseActivity.imageLoader.loadImage(this.baseActivity, ApiClient.getImageUrl(this.baseActivity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.baseActivity.imageCache, this.avatarSize, this.avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(8);
			}
			if (!comment.userName.equals("")) {
				holder.nameView.setVisibility(0);
				holder.nameView.setText(comment.userName);
			} else {
				holder.nameView.setVisibility(8);
			}
			// iconType 0 hides the icon, 1 picks one drawable and any other value the other.
			if (comment.iconType != 0) {
				holder.iconView.setVisibility(0);
				if (comment.iconType == 1) {
					holder.iconView.setImageResource(2130837738);
				} else {
					holder.iconView.setImageResource(2130837680);
				}
			} else {
				holder.iconView.setVisibility(8);
			}
			if (!comment.info.equals("")) {
				holder.infoView.setVisibility(0);
				holder.infoView.setText(comment.info);
			} else {
				holder.infoView.setVisibility(8);
			}
			if (!comment.content.equals("")) {
				holder.contentView.setVisibility(0);
				holder.contentView.setText(comment.content);
			} else {
				holder.contentView.setVisibility(8);
			}
			// The delete link carries the row position i, used later to find the row to fade out.
			if (comment.deletable) {
				holder.deleteView.setVisibility(0);
				holder.deleteView.setOnClickListener(new CommentApproveTriggerListener(this, comment, i));
			} else {
				holder.deleteView.setVisibility(8);
			}
			// Listeners are recreated on every bind so a recycled row never acts on a previous
			// comment.
			holder.replyView.setOnClickListener(new CommentReplyClickListener(this, comment, i));
			holder.approvalLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
			holder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
		}
		return view;
	}
}
