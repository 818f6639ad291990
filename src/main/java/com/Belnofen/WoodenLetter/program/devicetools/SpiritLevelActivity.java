/*
 * Spirit level that combines accelerometer and magnetometer readings into pitch and roll and draws
 * them as a bubble in LevelView. The listener is registered in onResume and unregistered in both
 * onPause and onStop. Each event replaces the stored reading for its own sensor, then the
 * orientation is recomputed from both stored readings. The bubble is offset from the centre in
 * proportion to each angle and pinned to the ring's edge when it would leave it.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.lanrofen.view.LevelView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import app.listener.ClickHandler;

public class SpiritLevelActivity extends BaseActivity implements SensorEventListener {
	public static final int DEFAULT_MODE;
	public LevelView levelView;
	public TextView verticalText;
	public TextView horizontalText;
	public SensorManager sensorManager;
	public Sensor accelerometer;
	public Sensor magnetometer;
	/**
	 * Zeros until the first reading from each sensor arrives.
	 */
	public float[] gravity = new float[3];
	public float[] geomagnetic = new float[3];
	public final float[] rotationMatrix = new float[9];
	public final float[] orientation = new float[3];

	static {
		DEFAULT_MODE = 0;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spirit_level);
		fullscreen();
		levelView = findViewById(R.id.gv_hv);
		verticalText = findViewById(R.id.tvv_vertical);
		horizontalText = findViewById(R.id.tvv_horz);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		findViewById(R.id.back).setOnClickListener(new ClickHandler(5, this));
	}
	
	@Override
	public final void onPause() {
		sensorManager.unregisterListener(this);
        super.onPause();
	}
	
	@Override
	public final void onResume() {
        super.onResume();
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()){
		case Sensor.TYPE_ACCELEROMETER:
			// Copied, because the framework may reuse an event's values array for later events.
			gravity = event.values.clone();
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			geomagnetic = event.values.clone();
			break;
		}
		// The null argument skips the inclination matrix; only the rotation matrix feeds
		// getOrientation.
		SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
		SensorManager.getOrientation(rotationMatrix, orientation);
        float azimuth = orientation[0];
        float pitch = orientation[1];
        // Roll is negated, so both the bubble and the horizontal readout use the opposite sign to
        // getOrientation's roll.
        float roll = -orientation[2];

        levelView.pitchAngle = pitch;
        levelView.rollAngle = roll;
        float outerRadius = levelView.outerRingRadius;
        // Furthest distance the bubble centre may move from the centre
        float limit = outerRadius - levelView.dotRadius;
        // Pixels per radian, so a 90-degree tilt moves the bubble one outer radius. Example: a
        // radius of 300 gives about 191 px/rad, and a pitch of 0.2 rad moves the bubble about 38
        // px.
        double scale = outerRadius / Math.toRadians(90.0);
        PointF center = levelView.centerPoint;
        // Subtracting the negation is the same as centre plus roll times scale.
        double bubbleX = center.x - -(roll * scale);
        double bubbleY = center.y - -(scale * pitch);
        // This is where ballPosition is given a new point built from the computed coordinates.
        levelView.isOutsideCircle(limit, levelView.ballPosition = new PointF((float) bubbleX, (float) bubbleY));
        if (levelView.isOutsideCircle(limit, levelView.ballPosition)) {
            // Pin the bubble to the edge of the allowed circle
            PointF bubble = levelView.ballPosition;
            // The angle is moved into 0 to 2π, then the bubble is placed at distance limit along
            // it. Example: centre (200,200), limit 150 and bubble (500,200) give angle 0 and pin
            // it to (350,200).
            double angle = Math.atan2(bubble.y - center.y, bubble.x - center.x);
            if (angle < 0.0) {
                angle += 2 * Math.PI;
            }
            bubble.set((float) (center.x + Math.cos(angle) * limit), (float) (Math.sin(angle) * limit + center.y));
        }
        levelView.invalidate();
		// The int cast truncates toward zero: 0.5 rad is about 28.6° and shows as "28°".
		horizontalText.setText((int) Math.toDegrees(roll) + "°");
        verticalText.setText((int) Math.toDegrees(pitch) + "°");
	}
	

	@Override
	public final void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}
}
