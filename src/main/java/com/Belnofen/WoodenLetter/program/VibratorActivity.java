/*
 * Drives the device vibrator from two buttons. One runs a single vibration lasting the seek bar's
 * seconds; the other plays an on/off pattern built from a vibration-time seek bar and an interval
 * seek bar. The infinite switch makes the single vibration very long and makes the pattern loop.
 * The vibrator is fetched lazily, a running vibration is cancelled before a new one starts, and
 * the floating button cancels it too.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class VibratorActivity extends BaseActivity {
    private Vibrator vibrator;
    private FloatingActionButton fab;

    /**
     * The first call obtains the system service; later calls cancel whatever is running, so the
     * new request replaces it.
     */
    private Vibrator getVibrator() {
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
        } else {
            vibrator.cancel();
        }
        return vibrator;
    }

    private void resetFab() {
        fab.d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibrator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Switch infiniteSwitch = findViewById(R.id.infinite_switch);
        setSupportActionBar(toolbar);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to cancel until one of the vibration buttons has been pressed.
                if (vibrator != null) {
                    vibrator.cancel();
                    fab.b();
                }
            }
        });
        View vibBsBtn = findViewById(R.id.vib_bs_btn);
        DiscreteSeekBar seekBar = findViewById(R.id.seek_bar);
        vibBsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFab();
                long duration;
                if (!infiniteSwitch.isChecked()) {
                    // Seconds become milliseconds, e.g. progress 5 gives 5000 ms and progress 0
                    // gives 0 ms.
                    duration = seekBar.getProgress() * 1000;
                } else {
                    // 1048576000 ms is roughly twelve days of continuous vibration.
                    duration = 1048576000L;
                }
                getVibrator().vibrate(duration);
            }
        });

        View vibBfBtn = findViewById(R.id.vib_bf_btn);
        DiscreteSeekBar timeSeekBar = findViewById(R.id.time_seek_bar);
        DiscreteSeekBar intervalSeekBar = findViewById(R.id.interval_seek_bar);
        /*
         * 震动模式：开头不震动的时间、震动、停顿、震动、停顿、震动
         */
        vibBfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFab();
                // Pattern entries alternate off and on times, starting with off. With time 2 and
                // interval 1 the pattern is 0, 2000, 1000, 2000, 1000, 2000 ms. A repeat index of
                // -1 plays it once; 0 loops back to the start.
                getVibrator().vibrate(new long[]{
                        0,
                        timeSeekBar.getProgress() * 1000,
                        intervalSeekBar.getProgress() * 1000,
                        timeSeekBar.getProgress() * 1000,
                        intervalSeekBar.getProgress() * 1000,
                        timeSeekBar.getProgress() * 1000}, !infiniteSwitch.isChecked() ? -1 : 0);
            }
        });


        findViewById(R.id.infinite_lly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row toggles the switch as well.
                infiniteSwitch.setChecked(!infiniteSwitch.isChecked());
            }
        });
    }
}
