/*
 * Closes the media player screen by finishing its activity on any click of the attached view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.MediaPlayerActivity;

public final class MediaPlayerCloseListener
  implements View.OnClickListener
{
  public MediaPlayerCloseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  private MediaPlayerActivity activity;

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
