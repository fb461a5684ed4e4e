/*
 * Seeks the player only when the user drags the bar, and ignores progress changes made by code.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3201443.MediaPlayerActivity;

public final class MediaPlayerSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  public MediaPlayerSeekListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  private MediaPlayerActivity activity;

  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    if (fromUser)
    {
      // Maps progress to a position proportionally: progress 25 of max 100 on a duration of 200000
      // seeks to 50000.
      MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
      seekBar.setProgress(progress);
    }
  }

  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
