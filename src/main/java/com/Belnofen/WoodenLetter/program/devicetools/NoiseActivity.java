/*
 * Screen that reads the microphone to show a sound level over a rippling background. onCreate
 * either asks for RECORD_AUDIO through a dialog whose buttons send codes 0 and 1 to
 * NoiseDialogClickListener, or starts recording at once. startRecording builds an 8000 Hz 16-bit
 * PCM recorder and, if it initialised, starts a thread running ImageTaskRunnable with code 28 on
 * this activity. The volatile recording flag is the state shared across threads: it is set just
 * before that thread starts and cleared in onDestroy.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import app.capture.CaptureController;

import app.camera.CommonUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip.RippleBackground;
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import app.callback.NoiseDialogClickListener;

import app.compat.AlertBuilder;

import agent.PermissionRequest;

public class NoiseActivity extends BaseActivity {
	public AudioRecord audioRecord;
	public TextView dbValueText;
	public TextView surroundText;

	/**
	 * Volatile, so a write on the UI thread, such as the one in onDestroy, is visible to other
	 * threads without locking.
	 */
	public volatile boolean recording;
	/**
	 * Computed once when the class loads, for the same rate, channel and encoding that
	 * startRecording passes to the recorder.
	 */
	public final static int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
	/**
	 * Created in onCreate, so it is null before then.
	 */
	public Object lock;

	@Override
	public final void initUI() {
		setContentView(R.layout.activity_noise);
		dbValueText = findViewById(R.id.dbValueTvw);
		surroundText = findViewById(R.id.surroundTvw);

		RippleBackground rippleBackground = findViewById(R.id.rippleBackground);
		rippleBackground.setRippleColor(Color.WHITE);
		rippleBackground.startRippleAnimation();

	}

	public final void startRecording() {
		// A second call while recording only logs and returns, so at most one recorder is started
		// at a time.
		if (recording) {
			Log.e("AudioRecord", "还在录着呢");
			return;
		}
		// Returns silently without permission; the permission dialog path is what leads here
		// later.
		if (CommonUtils.checkPermissionState(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				8000, AudioFormat.CHANNEL_IN_DEFAULT,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		// A recorder that failed to initialise is released at once and the field nulled, so no
		// half-built recorder is kept.
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			audioRecord.release();
			audioRecord = null;
			return;
		}
		// Set before the thread starts so the thread sees it as true from its first check.
		recording = true;
		new Thread(new ImageTaskRunnable(28, this)).start();
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lock = new Object();
		if (!PermissionRequest.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
			// Describes the requested permission: icon, title and summary; agreeing asks for it.
			CaptureController provider = CaptureController.createItemDialog(this, R.drawable.ic_record_voice_over_32,
					R.string.permission_name_record_audio, R.string.permission_record_audio_summary, null, new NoiseDialogClickListener(this, 0));
			// The negative button is attached after showDialog, using code 1 of the same listener.
			provider.showDialog();
			((BottomActionDialog) provider.v4).setNegativeButton(R.string.refuse, new NoiseDialogClickListener(this, 1));
		} else {
			startRecording();
		}
		WoodUtils.setSystemBarsLight(getWindow(), true);
	}

	/**
	 * Shown when record permission is refused: the positive button has no listener, and the
	 * neutral one reports code 2.
	 */
	public final void showPermissionDialog() {
		AlertBuilder builder = new AlertBuilder(this);
		builder.setMessageRes(R.string.permission_error_record_audio);
		builder.setPositiveButton(R.string.not_authorized, null);
		builder.setNeutralButton(R.string.manual_authorization, new NoiseDialogClickListener(this, 2));
		builder.show();
	}

	@Override
	public final void onDestroy() {
		// Cleared before super.onDestroy, so the flag already reads false while the rest of
		// teardown runs.
		recording = false;
		super.onDestroy();
	}
}
