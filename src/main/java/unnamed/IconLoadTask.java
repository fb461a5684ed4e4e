/*
 * Background task that loads one icon into an ImageView for the HTML mode screen. It reads the
 * icon from a private file cache, or downloads, scales and caches it. onPostExecute shows the
 * bitmap, adds IconClickListener when advInfo.clickType is 0 and marks images shown. It counts
 * down the shared latch even when loading failed, so a waiting thread is released either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3201443.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadBitmap(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The cache file name is derived from the URL, so the same URL reuses the stored PNG
            // later.
            String cacheKey = "ZHUI_ICONCACHE_" + DisplayUtil.cacheKey(url) + ".png";
            if (this.activity.getFileStreamPath(cacheKey).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheKey).getAbsolutePath());
            } else {
                Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
                int originalHeight = downloaded.getHeight();
                int originalWidth = downloaded.getWidth();
                // Width is 60% of the display and height keeps the aspect ratio: a 1080-wide
                // display and a 200x100 image give 1080*60/100 = 648 and 648*100/200 = 324.
                int displayWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                int displayHeight = (displayWidth * originalHeight) / originalWidth;
                bitmap = Bitmap.createScaledBitmap(downloaded, displayWidth, displayHeight, true);
                downloaded.recycle();
                FileOutputStream fos = this.activity.openFileOutput(cacheKey, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            // An exception before scaling returns null; one while writing the cache file still
            // returns the scaled bitmap.
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first parameter, the icon URL, is used.
        return loadBitmap((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.advInfo.clickType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setImagesShown(this.activity, true);
        }
        HtmlModeActivity.getLatch().countDown();
    }
}
