package unnamed;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

/**
 * Loads the avatar into the view from WeShopUserInfoView.c. The same 70 dp size is used for the
 * URL request and for both display dimensions.
 */
public final class UserInfoAvatarLoader implements Runnable {
    private WeShopUserInfoView userInfoView;

    public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.a(userInfoView).imageLoader.display(WeShopUserInfoView.a(userInfoView), ApiClient.getImageUrl(WeShopUserInfoView.a(userInfoView), WeShopUserInfoView.b(userInfoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.a(userInfoView), 70.0F)), WeShopUserInfoView.c(userInfoView), DisplayUtil.dipToPx(WeShopUserInfoView.a(userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.a(userInfoView), 70.0F), null, 0);
    }
}
