package cn.ralrotra.client3201443;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.ralrotra.client3201443.view.ModulePageView;

/**
 * The start command (README): the stand-in server, then main as a person opens it; prints what
 * the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The cast below needs this first child to be a ModulePageView.
		TestSupport.waitFor(() -> activity.contentLayout.getChildCount() > 0);
		View screen = activity.getWindow().getDecorView();
		System.out.println("== the screen shows ==\n" + TestSupport.texts(screen));
		ModulePageView page = (ModulePageView) activity.contentLayout.getChildAt(0);
		if (ModulePageView.getWebView(page).getVisibility() == View.VISIBLE) {
			System.out.println("== its page's html ==\n" + org.robolectric.Shadows.shadowOf(ModulePageView.getWebView(page))
					.getLastLoadDataWithBaseURL().data);
		}
		// NATIVE graphics mode makes draw() paint real pixels into the bitmap; createBitmap throws
		// if the decor view has no width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/start.png");
	}
}
