package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class CityLoadErrorRunnable implements Runnable {
   private CityLoadEmptyRunnable parent;

   CityLoadErrorRunnable(CityLoadEmptyRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      // Shows a fixed message from resources, since an empty city list carries no server message.
      WeShopReceiverAddressAddView.showErrorDialog(this.parent.task.outer.view, WeShopReceiverAddressAddView.getActivity(this.parent.task.outer.view), this.parent.task.outer.view.getResources().getString(2131165578));
   }
}
