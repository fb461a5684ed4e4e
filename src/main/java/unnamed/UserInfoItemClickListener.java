/*
 * Launches the action of a friend-dynamic entry when it is tapped. It uses the actionItem of the
 * first item in the entry's content, so that content must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class UserInfoItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private FriendDynamicItem item;

    public UserInfoItemClickListener(WeShopUserInfoView userInfoView, FriendDynamicItem item) {
        this.userInfoView = userInfoView;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item.content.items.get(0).actionItem, null);
    }
}
