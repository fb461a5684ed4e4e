/*
 * Holder of widget references for a personal center row. The constructor ignores its view
 * argument, so all fields start null until set from within the package.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder {
   ImageView iconView;
   TextView balanceText;
   LinearLayout addressLayout;
   LinearLayout rowLayout;
   TextView nameText;
   TextView pointsText;
   ImageView vipIcon;
   TextView levelText;

   PersonalCenterViewHolder(WeShopPersonalCenterView view) {
   }
}
