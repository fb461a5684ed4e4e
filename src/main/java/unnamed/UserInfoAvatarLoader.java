package unnamed;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

/**
 * Loads the avatar into the view's avatar view. The same 70 dp size is used for the URL request
 * and for both display dimensions.
 */
public final class UserInfoAvatarLoader implements Runnable {
    private WeShopUserInfoView userInfoView;

    public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getActivity(userInfoView).imageLoader.display(WeShopUserInfoView.getActivity(userInfoView), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getDetail(userInfoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(userInfoView), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), null, 0);
    }
}
