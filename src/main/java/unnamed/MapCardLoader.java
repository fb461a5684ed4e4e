/*
 * Fills the map card screen from the activity's card info. It requests the location image at the
 * registered width and height and sets the name, category, address and phone text. It then makes
 * the dial area open the dialer and titles the screen with the card name.
 */
package unnamed;

import cn.ralrotra.client3201443.MapCardActivity;

public final class MapCardLoader
  implements Runnable
{
  public MapCardLoader(MapCardActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Package-visible so that DialClickListener can reach the activity.
   */
  final MapCardActivity activity;

  public final void run()
  {
    // The image width and height are passed twice: once to build the image URL and once to
    // loadImage.
    this.activity.imageLoader.loadImage(this.activity, AppLog.getImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).location, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getCardImageView(this.activity), this.activity.locId, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);

    MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
    MapCardActivity.getCategoryView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).category);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
    MapCardActivity.getDialLayout(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setTitleText(MapCardActivity.getCardInfo(this.activity).name, null);
  }
}
