/*
 * Splits a GIF into numbered PNG frames off the UI thread. It first decodes the file, then shows
 * the listener's progress dialog sized to the frame count. It then writes and media-scans each
 * frame while reporting progress. Finally, on the UI thread, it dismisses the dialog and names the
 * output folder in a snackbar.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.AsyncTask;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.androlua.GifDecoder;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class DetachTask extends AsyncTask<String, Integer, String> {

    final DetachListener listener;

    DetachTask(DetachListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... strings) {
        File gifFile = new File(strings[0]);
        // Frames go into a gif/ subfolder named after the file without its extension; for example,
        // cat.gif gives gif/cat.
        File saveDir = FileUtil.getDir("gif/" + FileUtil.removeExtension(gifFile.getName()));

        try {
            FileInputStream is = new FileInputStream(gifFile);
            GifDecoder gifDecoder = new GifDecoder(is, new GifDecoder.GifAction() {
                @Override
                public void parseOk(boolean parseStatus, int frameIndex) {
                }
            });
            // The whole file is decoded before the frame count is read.
            gifDecoder.run();
            int frameNum = gifDecoder.getFrameCount();
            // Dialog calls must run on the UI thread, so setting the maximum and showing the
            // dialog are posted from this worker.
            listener.gifActivity.hostActivity.runOnUiThread(() -> {
                listener.progressDialog.setMax(frameNum);
                listener.progressDialog.show();
            });
            for (int i = 0; i < frameNum; i++) {
                GifDecoder.GifFrame frame = gifDecoder.next();
                // For 10 frames this writes frame_0.png to frame_9.png and reports 1 to 10, so the
                // last update equals the dialog maximum.
                String savePath = saveDir + "/frame_" + i + ".png";
                BitmapUtil.saveBitmap(frame.image, savePath);
                FileUtil.scanFile(savePath);
                publishProgress(i + 1);
            }
            return saveDir.getAbsolutePath();
        } catch (FileNotFoundException e) {
            // A missing file yields null, which onPostExecute treats as nothing to report.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String savedPath) {
        if (savedPath == null) {
            return;
        }
        listener.progressDialog.dismiss();
        listener.progressDialog = null;
        Snackbar snackbar = Snackbar.make(
                listener.gifActivity.coordinator,
                listener.gifActivity.hostActivity.getString(
                        R.string.saved_in,
                        FileUtil.getDisplayPath(savedPath)
                ),
                Snackbar.LENGTH_INDEFINITE
        );
        snackbar.setAction(android.R.string.ok, v -> {
        });
        snackbar.l();
        // Removes the listener stored under request code 8, the code GifActivity registers
        // DetachListener under.
        listener.gifActivity.hostActivity.removeListener(8);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.progressDialog.setProgress(values[0]);
    }

}
