package com.Belnofen.WoodenLetter.program.devicetools;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialog;
import com.Belnofen.WoodenLetter.util.FileUtil;

import java.io.File;
import java.util.List;

/**
 * Deletes the given files off the main thread and counts files and bytes for the progress dialog
 * and the closing summary.
 */
class DeleteFilesTask extends AsyncTask<List<File>, Void, String> {
    private long deletedBytes;
    private int deletedCount;
    final BigFileActivity activity;
    final ProgressDialog progressDialog;

    DeleteFilesTask(BigFileActivity activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    private void updateProgress(ProgressDialog progressDialog) {
        progressDialog.setProgress(deletedCount);
    }

    @SafeVarargs
    @SuppressLint("WrongThread")
    @Override
    protected final String doInBackground(List<File>... lists) {
        for (File item : lists[0]) {
            // File.length returns 0 once a file is gone, so the size is read before deleting. It
            // is counted only if delete succeeds.
            long length = item.length();
            if (item.delete()) {
                deletedBytes += length;
            }
            deletedCount++;
            // Each call leads to one onProgressUpdate, which sets the dialog to the running count.
            publishProgress();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        // The selected items are read before clearSelected, so every deleted file also leaves the
        // list; a file that could not be deleted stays in it.
        for (File item : BigFileActivity.getAdapter(activity).getSelectedItems()) {
            item.delete();
            if (!item.exists()) {
                BigFileActivity.getAdapter(activity).removeItem(item);
            }
        }
        BigFileActivity.getAdapter(activity).clearSelected();
        new AlertDialog.Builder(activity.activity)
                .setTitle(R.string.delete_success)
                .setMessage(activity.activity.getString(R.string.cleared_size, FileUtil.formatSize(deletedBytes)))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        super.onPostExecute(s);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        activity.activity.runOnUiThread(() -> updateProgress(progressDialog));
    }
}
