/*
 * Scrolls BaseActivity over a distance in fixed steps. doInBackground counts the steps and
 * publishes one update for each, onProgressUpdate applies each step on the UI thread, and the
 * scrolling flag is set for the whole run.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3201443.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask
{
  public BaseActivityProgressTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  private BaseActivity activity;

  protected final void onPreExecute() {
    BaseActivity.setScrolling(this.activity, true);
    // onPreExecute runs on the UI thread, so this raises that thread's priority.
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }

  protected final void onProgressUpdate(Object[] objs) {
    Integer[] values = (Integer[])objs;
    // values holds the distance, the signed step and the 1-based step number. The last step is
    // trimmed so the total is exact: distance 100 with step 30 gives 30, 30, 30, then 30 - 20 =
    // 10.
    int moved = Math.abs(values[1].intValue()) * values[2].intValue();
    int left = values[0].intValue() - moved;
    int step;
    if (values[1].intValue() < 0)
    {
      if (left > 0)
        step = values[1].intValue();
      else
        step = -(Math.abs(values[1].intValue()) - Math.abs(left));
    }
    else if (left > 0)
      step = values[1].intValue();
    else
      step = Math.abs(values[1].intValue()) - Math.abs(left);

    BaseActivity.scrollStep(this.activity, step);
  }

  protected final Object doInBackground(Object[] objs) {
    Integer[] values = (Integer[])objs;
    // This is a ceiling division, so 100 and 30 give 4 steps; the step value must be nonzero.
    int steps = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
      steps++;

    int done = 0;
    while (true)
    {
      if (done >= steps)
        return null;
      publishProgress(new Integer[] { values[0], values[1], new Integer(1 + done) });
      done++;
    }
  }

  protected final void onPostExecute(Object o) {
    BaseActivity.setScrolling(this.activity, false);
    super.onPostExecute(o);
  }
}
