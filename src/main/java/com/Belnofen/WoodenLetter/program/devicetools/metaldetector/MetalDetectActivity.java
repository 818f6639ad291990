/*
 * Shows live magnetometer readings and judges whether metal may be near. onResume registers this
 * activity for magnetic field events and onPause unregisters it, so readings arrive only while the
 * screen is in front. Each reading is reduced to a rounded field strength and added to the chart.
 * The axis and total texts are updated, and the total is compared with
 * MetalDetectSettings.threshold to choose a red alarm state or a blue state that shows a partial
 * progress ring.
 */
package com.Belnofen.WoodenLetter.program.devicetools.metaldetector;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.math.BigDecimal;

import lecho.lib.hellocharts.view.LineChartView;

import metal.MetalDetectSettings;

public class MetalDetectActivity extends BaseActivity implements SensorEventListener {

    /**
     * Per-axis and total readings, each shown with a μT suffix.
     */
    private TextView xValue, yValue, zValue, totalValue;
    private SensorManager sensorManager;
    private CircularProgressIndicator progressIndicator;
    private TextView stateText, stateHint;
    private LineChartView lineChart;
    final String TAG = "MetalDetector";

    /**
     * initView calls initChart on this helper during onCreate, before onResume registers the
     * sensor, so the chart exists before the first addValue.
     */
    private MetalChartHelper metalHelper = new MetalChartHelper();

    private void initView() {
        xValue = findViewById(R.id.metal_xValue);
        yValue = findViewById(R.id.metal_yValue);
        zValue = findViewById(R.id.metal_zValue);
        totalValue = findViewById(R.id.totalValue);
        stateHint = findViewById(R.id.stateHint);
        progressIndicator = findViewById(R.id.indicator);
        stateText = findViewById(R.id.state);
        lineChart = findViewById(R.id.LineChartView);
        metalHelper.initChart(lineChart);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detect);
        initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Settings are set up only when isInitialized reports false; onSensorChanged later reads
        // the static threshold and the alarm switch from them.
        if (!new MetalDetectSettings().isInitialized()) {
            new MetalDetectSettings()
                    .initialize(this);
            new MetalDetectSettings()
                    .initialize(this);
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    protected void onPause() {
        // Stops sensor callbacks while the activity is hidden; sensorManager is assigned in
        // onResume, which the Android lifecycle runs before any onPause.
        sensorManager.unregisterListener(this);
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The rate argument 3 equals SensorManager.SENSOR_DELAY_NORMAL; the default magnetic field
        // sensor is fetched again on every resume.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), 3);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if ((event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)) {
            // Keeps the display awake once readings arrive; setting the flag again on later events
            // changes nothing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Field magnitude from the three axes, e.g. x=30, y=40, z=0 gives 50.0 μT.
            Double total = Math.sqrt(x * x + y * y + z * z);
            BigDecimal bit = new BigDecimal(total);
            // Rounds half up to two decimals, e.g. 48.456 becomes 48.46, so the chart and the text
            // show the same value.
            total = bit.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            metalHelper.addValue(lineChart, total.floatValue());
            xValue.setText(x + " μT");
            yValue.setText(y + " μT");
            zValue.setText(z + " μT");
            totalValue.setText(total + " μT");
            // The negated less-than sends a total equal to the threshold to the alarm branch as
            // well.
            if (!(total < MetalDetectSettings.threshold)) {
                stateText
                        .setTextColor(ContextCompat.getColor(activity, R.color.Red));
                stateText.setText(R.string.metalDetector_maybeHas);
                progressIndicator.setIndicatorColor(Color.rgb(255, 0, 0));
                progressIndicator.setProgress(100);
                stateHint.setText("");
                stateHint.setVisibility(View.GONE);
                // While the alarm is enabled, it plays on every reading at or above the threshold,
                // not just on the first one.
                if (new MetalDetectSettings().isAlarmEnabled())
                    new MetalDetectSettings()
                            .playAlarm();
            } else {
                stateText
                        .setTextColor(ContextCompat.getColor(activity,
                                R.color.Blue));
                stateText.setText(R.string.metalDetector_noHas);
                // Share of the threshold reached, e.g. total 60 with threshold 80 gives 75; this
                // branch runs only below the threshold, so the value stays under 100.
                int percent = (int) ((total / MetalDetectSettings.threshold) * 100);
                progressIndicator.setIndicatorColor(Color.rgb(30, 144, 255));
                progressIndicator.setProgress(percent);
                stateHint.setText(R.string.metalDetector_detailed_help3);
                stateHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
