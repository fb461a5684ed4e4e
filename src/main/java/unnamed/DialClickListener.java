/*
 * Opens the phone dialer prefilled with the card's phone number. ACTION_DIAL means the user still
 * confirms the call. The card is read through the MapCardLoader's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3201443.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  DialClickListener(MapCardLoader loader)
  {
    this.loader = loader; }

  private MapCardLoader loader;

  public final void onClick(View v)
  {
    Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.loader.activity).phone);
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    this.loader.activity.startActivity(intent);
  }
}
