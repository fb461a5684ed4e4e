/*
 * Steps an animated scroll of a MyScrollViewTo in a loop. Each message calls stepTowardsTop with
 * the current speed, scrolls the inner view to the resulting distance, and posts the next message
 * 5 ms later. The loop stops once the distance is 0 or animating is false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3201443.component.MyScrollViewTo;

public final class ScrollToHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollToHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message msg) {
		if ((MyScrollViewTo.getDistance(this.scrollView) != 0)
				&& (MyScrollViewTo.isAnimating(this.scrollView))) {
			MyScrollViewTo.stepTowardsTop(this.scrollView,
					MyScrollViewTo.getSpeed(this.scrollView));
			// Speed is set to 0 once its sign is opposite to the distance's sign, for example
			// speed -4 with distance 10; later steps then use speed 0.
			if (((MyScrollViewTo.getSpeed(this.scrollView) < 0) && (MyScrollViewTo
					.getDistance(this.scrollView) > 0))
					|| ((MyScrollViewTo.getSpeed(this.scrollView) > 0) && (MyScrollViewTo
							.getDistance(this.scrollView) < 0)))
				MyScrollViewTo.setSpeed(this.scrollView, 0);
			MyScrollViewTo.getScrollView(this.scrollView).scrollTo(
					0,
					MyScrollViewTo.getDistance(this.scrollView));
			sendEmptyMessageDelayed(0, 5L);
		}
	}
}
