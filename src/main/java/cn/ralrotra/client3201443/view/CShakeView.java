/*
 * Listens to the accelerometer while the view is attached to a window. A reading counts as a shake
 * when its magnitude exceeds gravity by more than SHAKE_FORCE, and at most once per SHAKE_GAP
 * milliseconds. Each shake is handed to a ShakeViewHelper built on this view. The ShakeHandler
 * made in the constructor holds the result TextView and the source id, and getShakeHandler returns
 * it.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.ShakeHandler;
import unnamed.ShakeViewHelper;

/**
 * The shake screen: shaking the phone finds a place, shown under the hint.
 */
public class CShakeView extends LinearLayout implements SensorEventListener {
	/** How much more than gravity a shake moves the phone (m/s²), and how soon another counts (ms). */
	private static final float SHAKE_FORCE = 8f;
	private static final long SHAKE_GAP = 1000;

	private ShakeHandler shakeHandler;
	private SensorManager sensorManager;
	/**
	 * Starts one gap in the past, so the first shake passes the time test whenever uptime is above
	 * zero: now - (-1000) > 1000 holds for any now > 0.
	 */
	private long lastShake = -SHAKE_GAP;

	public static ShakeHandler getShakeHandler(CShakeView view) {
		return view.shakeHandler;
	}

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		setPadding(24, 24, 24, 24);
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		addView(hint);
		TextView result = new TextView(activity);
		result.setTextSize(20);
		result.setPadding(0, 24, 0, 0);
		addView(result);
		shakeHandler = new ShakeHandler(activity, item.sourceId, result);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and removed on detach, so readings stop once the view leaves the
		// window.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onDetachedFromWindow() {
		sensorManager.unregisterListener(this);
		super.onDetachedFromWindow();
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: a reading of (0, 0, 18) gives 18 - 9.81 ≈ 8.19, just above SHAKE_FORCE, while a
		// phone at rest gives about 0.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = SystemClock.uptimeMillis();
		// Both tests must hold. A strong reading 500 ms after the last counted shake is ignored,
		// and it does not move lastShake.
		if (force > SHAKE_FORCE && now - lastShake > SHAKE_GAP) {
			lastShake = now;
			new ShakeViewHelper(this).refreshShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
