/*
 * Shows the failure from an action info on the detail page view held by the load runnable, using
 * that view's activity. The load runnable posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeiboDetailPageView;

final class PostResultRunnable implements Runnable {

    private ActionInfo actionInfo;
    private HtmlLoadRunnable htmlLoadRunnable;

    PostResultRunnable(HtmlLoadRunnable htmlLoadRunnable, ActionInfo actionInfo) {
        this.htmlLoadRunnable = htmlLoadRunnable;
        this.actionInfo = actionInfo;
    }

    @Override
    public final void run() {
        this.htmlLoadRunnable.pageView.showFailure(WeiboDetailPageView.getActivity(this.htmlLoadRunnable.pageView), this.actionInfo);
    }
}
