/*
 * Caches the views of one two-tile shop home row: a container, an image box, an image, a title and
 * a price for each side. ShopHomeAdapter finds them once when it inflates the row and reads them
 * from the row's tag afterwards. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
    LinearLayout leftContainer;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;
    RelativeLayout leftImageBox;

    RelativeLayout rightImageBox;
    LinearLayout rightContainer;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    ShopHomeViewHolder(WeShopShopHomeView view) {}
}
