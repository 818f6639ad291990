/*
 * Full-screen compass that passes each orientation-sensor azimuth reading straight to
 * ChaosCompassView.
 */
package com.Belnofen.WoodenLetter.program.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

@SuppressLint("Registered")
public class CompassActivity extends BaseActivity {
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private float azimuth;
    private ChaosCompassView compassView;

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullscreen();
        setContentView(R.layout.activity_compass);
        compassView = findViewById(R.id.compassView);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                // For the orientation sensor, values[0] is the azimuth in degrees from magnetic
                // north, from 0 to 360; for example, it is 90 when the device faces east.
                azimuth = event.values[0];
                compassView.setVal(azimuth);
            }
        };
        // The listener is registered once at creation and removed only in onDestroy, so readings
        // arrive at game rate for the whole life of the activity, including while it is paused.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops further callbacks into compassView after the activity is
        // gone.
        sensorManager.unregisterListener(sensorListener);
    }
}
