/*
 * Plain holder of widget references for the personal center header. The constructor ignores its
 * argument and assigns nothing, so every field stays null until code in the same package sets it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.component.LayoutImageView;
import cn.ralrotra.client3201443.component.RoundImageView;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
   RoundImageView avatar;
   TextView nameText;
   TextView phoneText;
   TextView levelText;
   TextView scoreText;
   LinearLayout infoLayout;
   View divider;
   ImageView arrowIcon;
   LayoutImageView bannerImage;

   PersonalCenterHeaderHolder(WeShopPersonalCenterView view) {
   }
}
