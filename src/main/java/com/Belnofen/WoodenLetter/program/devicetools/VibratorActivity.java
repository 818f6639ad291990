/*
 * Screen for vibration settings that wires the toolbar, a fab, two option buttons and a switch row
 * to listener objects. Each listener gets the views it reads: the infinite switch plus either one
 * seek bar, or the time and interval seek bars. The fab's listener also runs on destroy.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import app.dispatch.ViewActionListener;
import dispatch.ImageSource2;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.OptionClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listener.ClickHandler;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class VibratorActivity extends BaseActivity {
	public static final int DEFAULT_MODE;
	public FloatingActionButton fab;

	public Vibrator vibrator;

	static {
		DEFAULT_MODE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vibrator);

		Toolbar toolbar = findViewById(R.id.toolbar);
		Switch infiniteSwitch = findViewById(R.id.infinite_switch);
		setSupportActionBar(toolbar);
		fab = findViewById(R.id.fab);
		fab.setOnClickListener(new ViewActionListener(8, this));
		View bsBtn = findViewById(R.id.vib_bs_btn);
		DiscreteSeekBar bsSeekBar = findViewById(R.id.seek_bar);
		// This button's listener reads the infinite switch and the single seek bar.
		bsBtn.setOnClickListener(new OptionClickListener(this, infiniteSwitch, bsSeekBar));
		View bfBtn = findViewById(R.id.vib_bf_btn);
		DiscreteSeekBar timeSeekBar  = findViewById(R.id.time_seek_bar);
		DiscreteSeekBar intervalSeekBar  = findViewById(R.id.interval_seek_bar);
		// This button's listener reads the time and interval seek bars as well as the infinite
		// switch.
		bfBtn.setOnClickListener(new ImageSource2(this, timeSeekBar, intervalSeekBar, infiniteSwitch));
		// Tapping the whole row acts on the switch through ClickHandler mode 6.
		findViewById(R.id.infinite_lly).setOnClickListener(new ClickHandler(6, infiniteSwitch));
	}

	@Override
	public final void onDestroy() {
		// Clicks the fab before super.onDestroy, so its listener runs while the views still exist
		// as the screen closes.
		fab.performClick();
		super.onDestroy();
	}
}
