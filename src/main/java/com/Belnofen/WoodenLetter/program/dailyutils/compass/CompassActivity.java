/*
 * Shows a full-screen compass: onCreate inflates activity_compass, finds compassView and registers
 * a SensorListener for the orientation sensor at SENSOR_DELAY_GAME rate, and onDestroy unregisters
 * that same listener instance.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.compass;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import app.anim.SensorListener;

/**
 * 指南针界面
 */

@SuppressLint("Registered")
public class CompassActivity extends BaseActivity {

    public SensorManager sensorManager;
    public SensorListener mSensorListener;
    public ChaosCompassView compassView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullscreen();
        setContentView(R.layout.activity_compass);

        compassView = findViewById(R.id.compassView);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The listener must stay in this field, because onDestroy unregisters it by this same
        // reference.
        mSensorListener = new SensorListener(this, 0);
        // 注册方向传感器
        sensorManager.registerListener(mSensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(mSensorListener);
    }

    /**
     * Left empty; all setup for this screen is done in onCreate.
     */
    @Override
    public final void initUI() {

    }

    @Override
    public final void initData() {

    }
}
