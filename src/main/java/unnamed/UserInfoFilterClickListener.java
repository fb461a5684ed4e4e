package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class UserInfoFilterClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoFilterClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View v) {
        // 232 is stored as the view's action id before the task runs. UserInfoResultListener later
        // checks that id against the same value.
        ActionItem item = new ActionItem();
        item.type = ActionLauncher.MY_ORDERS;
        WeShopUserInfoView.setActionId(userInfoView, ActionLauncher.MY_ORDERS);
        item.params = "FilterType=6" ;
        new ActionTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null).execute();
    }
}
