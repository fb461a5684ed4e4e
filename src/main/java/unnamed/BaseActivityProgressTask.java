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
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }

  protected final void onProgressUpdate(Object[] objs) {
    Integer[] arrayOfInteger = (Integer[])objs;
    int i = Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int j = arrayOfInteger[0].intValue() - i;
    int k;
    if (arrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        k = arrayOfInteger[1].intValue();
      else
        k = -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      k = arrayOfInteger[1].intValue();
    else
      k = Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);

    BaseActivity.scrollStep(this.activity, k);
  }

  protected final Object doInBackground(Object[] objs) {
    Integer[] arrayOfInteger = (Integer[])objs;
    int i = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
    if (arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue()) != 0)
      i++;

    int j = 0;
    while (true)
    {
      if (j >= i)
        return null;
      publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], new Integer(1 + j) });
      j++;
    }
  }

  protected final void onPostExecute(Object o) {
    Void localVoid = (Void)o;
    BaseActivity.setScrolling(this.activity, false);
    super.onPostExecute(localVoid);
  }
}
