/*
 * Handles the result of the single-GIF picker. On success it builds a DetachTask and a progress
 * dialog whose cancel button cancels that task, then starts the task on the first returned path.
 * The dialog field is shared with the task, which shows it, updates it and clears it.
 */
package com.Belnofen.WoodenLetter.program;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import c.h.a.a_2;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.dialog.ProgressDialog2;

class DetachListener implements BaseActivity.ActivityResultListener {
    final GifActivity gifActivity;
    /**
     * Set per result here and reset to null by the task once the frames are saved.
     */
    ProgressDialog2 progressDialog;

    DetachListener(GifActivity gifActivity) {
        this.gifActivity = gifActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            @SuppressLint("StaticFieldLeak") AsyncTask<String, Integer, String> asyncTask = new DetachTask(this);
            progressDialog = new ProgressDialog2(gifActivity.hostActivity);
            progressDialog.setMessage(R.string.detaching);
            progressDialog.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> asyncTask.cancel(true));
            // Only the first selected path is decoded.
            asyncTask.execute((String) a_2.a(data).get(0));
        }
    }
}
