/*
 * Measures the microphone level and shows it as a rough decibel value with a text describing the
 * surroundings. The loop is gated by a permission check: recording starts from onCreate when
 * RECORD_AUDIO is already granted, or from the permission result once it is. A background thread
 * reads PCM samples, computes a level from their mean square, posts the text to the UI, and then
 * waits on lock for up to 300 ms before the next read. The volatile recording flag joins the
 * threads: onDestroy clears it, and the loop then stops and releases the recorder.
 */
package com.Belnofen.WoodenLetter.program;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

public class NoiseActivity extends BaseActivity {
    /**
     * Computed once at class load, for 8000 Hz 16-bit PCM input. The same value sizes both the
     * recorder and the read buffer.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(8000,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    AudioRecord recorder;
    volatile boolean recording;
    private Thread recordThread;
    private TextView dbValueView, surroundView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_noise);
        dbValueView = findViewById(R.id.dbValueTvw);
        surroundView = findViewById(R.id.surroundTvw);
    }

    public void startRecording() {
        // The flag stops a second recorder and a second thread from starting while one is still
        // running.
        if (recording) {
            Log.e("AudioRecord", "还在录着呢");
            return;
        }
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        // A recorder that failed to initialise is released and dropped before the flag is set, so
        // a later call can try again.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("sound", "mAudioRecord初始化失败");
            recorder.release();
            recorder = null;
            return;
        }
        recording = true;
        recordThread = new Thread(() -> {
            recorder.startRecording();
            short[] buffer = new short[BUFFER_SIZE];
            while (recording) {
                //r是实际读取的数据长度
                int r = recorder.read(buffer, 0, BUFFER_SIZE);
                long v = 0;
                // 将 buffer 内容取出，进行平方和运算
                for (int i = 0; i < r; i++) {
                    // One 16-bit sample squared is at most 32768 * 32768 = 1073741824, which fits
                    // in an int before it is added to the long sum.
                    v += buffer[i] * buffer[i];
                }
                // 平方和除以数据总长度，得到音量大小。
                double mean = v / (double) r;
                // 10 * log10 of the mean square gives the level. For example, a mean of 10000
                // gives 40, which shows "40 DB" and the noise_25 text.
                final double db = 10 * Math.log10(mean);
                // The UI is only updated when the read returned samples, so an empty or failed
                // read shows nothing.
                if (r > 0) runOnUiThread(() -> {
                    int dbInt = (int) db;
                    dbValueView.setText(dbInt + " DB");
                    // The ranges are 70 and up, 50 to 69, and 25 to 49. Anything below 25,
                    // including negative values, gets noise_25_less_than, because 25 itself
                    // already matched the earlier branch.
                    if (dbInt >= 70)
                        surroundView.setText(R.string.noise_70);
                    else if (dbInt >= 50 && dbInt < 70)
                        surroundView.setText(R.string.noise_50);
                    else if (dbInt >= 25 && dbInt < 50)
                        surroundView.setText(R.string.noise_25);
                    else if (dbInt <= 25)
                        surroundView.setText(R.string.noise_25_less_than);
                });
                synchronized (lock) {
                    try {
                        // The timed wait paces updates to about one every 300 ms plus the read
                        // time. lock is never notified, so each wait runs its full time.
                        lock.wait(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs on the worker thread after onDestroy clears the flag. The recorder is stopped
            // and released by the same thread that used it.
            recorder.stop();
            recorder.release();
            recorder = null;
        });
        recordThread.start();
    }

    Object lock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lock must exist before startRecording is called, because the recording thread
        // synchronises on it.
        lock = new Object();
        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (i != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code 0 is matched in onRequestPermissionsResult. Below Android M, no
                // request is made and recording does not start here.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
        } else {
            startRecording();
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the flag; the recorder is stopped by the worker thread once its current wait
        // ends.
        recording = false;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Recording starts only if the first requested permission was granted; a denial leaves
            // the screen without updates.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
