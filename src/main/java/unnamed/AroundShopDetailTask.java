/*
 * Fetches the detail of one shop location, chosen by locId, off the UI thread. It then either
 * opens a screen with that detail or adds a detail view in place. The constructor shows a loading
 * dialog at once. doInBackground calls loadShopDetail, which builds the request URL and parses the
 * HTTP response into a ShopDetailResult. onPostExecute runs on the UI thread, picks the outcome
 * from actionType and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.LayoutRelative;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
   private ActionItem actionItem;
   /**
    * 0 starts BaseActivity plainly and 1 starts it for a result with request code 60234. Any
    * negative value adds a detail view into container instead. Other positive values build the
    * intent but start nothing.
    */
   private int actionType;
   private Context context;
   private LayoutRelative container;
   private InnerItem innerItem;
   private Intent intent;
   private RelativeLayout.LayoutParams layoutParams;
   private LoadingDialog progressDialog;
   /**
    * Stays null unless the network check passes and the request completes. loadShopDetail returns
    * it as it stands, so an exception before assignment yields null and onPostExecute shows the
    * load-failed message.
    */
   private ShopDetailResult result;
   private int locId;

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.loadShopDetail();
   }

   @Override
   protected final void onPostExecute(Object result) {
      ShopDetailResult shopDetail = (ShopDetailResult)result;
      WeShopAroundDetailView weShopAroundDetailView = null;
      if(shopDetail != null && shopDetail.detail != null) {
         if(actionType >= 0) {
            ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + actionItem.type);
            ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + shopDetail);
            this.intent = new Intent(context, BaseActivity.class);
            this.intent.putExtra("AroundShopDetail", shopDetail.detail);
            this.intent.putExtra("ActionItem", actionItem);
            this.intent.putExtra("ZID", actionItem.zid);
            this.intent.putExtra("ActionID", actionItem.actionId);
            this.intent.putExtra("SourceID", actionItem.sourceId);
            this.intent.putExtra("ActionParam", actionItem.actionParam);
            this.intent.putExtra("InnerItem", innerItem);
            // Without keepHistory the opened screen is flagged FLAG_ACTIVITY_NO_HISTORY, so it is
            // not kept on the back stack once the user leaves it.
            if(!actionItem.keepHistory) {
               this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

            if(actionType == 0) {
               context.startActivity(this.intent);
            } else if(actionType == 1) {
               ((Activity)context).startActivityForResult(this.intent, 60234);
            }
         } else {
            // container and layoutParams are read only on this negative-actionType path. context
            // is cast to BaseActivity here and to Activity for actionType 1 and for the failure
            // message, so it must be an activity of that kind.
            weShopAroundDetailView = new WeShopAroundDetailView(this.context);
            weShopAroundDetailView.setLayoutParams(layoutParams);
            weShopAroundDetailView.setData((BaseActivity)context, shopDetail.detail);
            this.container.addView(weShopAroundDetailView);
         }
      } else {
         // Reached on a null result or a result with no detail, including after an exception was
         // caught in loadShopDetail.
         ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.str_toast_load_failed), null);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(shopDetail);
   }

   public AroundShopDetailTask(Context context, ActionItem actionItem, int actionType, int locId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.actionItem = actionItem;
      this.context = context;
      this.actionType = actionType;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      this.locId = locId;
      // The dialog appears as soon as the task is constructed, before execute is called, and
      // onPostExecute dismisses it.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   private ShopDetailResult loadShopDetail() {
      try {
         if(DisplayUtil.isNetworkAvailable(this.context)) {
            Context context = this.context;
            StringBuilder url = new StringBuilder();
            // Example: with locId 12 the path reads
            // /weshop/shoploc/wslocdetails.<apiVersion>?locId=12, followed by whatever
            // getCommonParams appends.
            url.append(ServerConfig.getBaseUrl(context, ""))
               .append("/weshop/shoploc/wslocdetails.")
               .append(ServerConfig.apiVersion)
               .append("?locId=").append(this.locId)
               .append(ServerConfig.getCommonParams(context));
            this.result = new ShopDetailResult(HttpClient.get(context, url.toString(), 0, true, false));
         } else {
            ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.str_network_unavailable), null);
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      return this.result;
   }
}
