package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private int actionType;

    public UserInfoActionClickListener(WeShopUserInfoView userInfoView, int actionType) {
        this.userInfoView = userInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        // The action type is stored as the view's action id before launch. UserInfoResultListener
        // compares that id with 232 and 200009 when a result arrives.
        ActionItem item = new ActionItem();
        item.type = actionType;
        WeShopUserInfoView.setActionId(userInfoView, actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
    }
}
