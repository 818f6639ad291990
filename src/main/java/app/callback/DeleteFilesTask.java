/*
 * AsyncTask that deletes a list of files off the main thread, counting files handled and bytes
 * freed. Each file publishes one progress step, which is forwarded to the progress dialog through
 * a UiTaskRunnable. On completion it removes files that are gone from the big-file list, clears
 * the selection and reports the freed size in an alert. Only the first list argument is processed.
 */
package app.callback;

import android.os.AsyncTask;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable;
import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import compat.AlertParams;
import app.compat.AlertBuilder;

public final class DeleteFilesTask extends AsyncTask<List<File>, Void, String> {
    public final BigFileActivity activity;
    /**
     * Counts every file attempted, including failed deletes.
     */
    public int deletedCount;
    public long deletedBytes;
    public final ProgressDialogHolder progressDialog;

    public DeleteFilesTask(BigFileActivity bigFileActivity, ProgressDialogHolder progressDialogHolder) {
        this.activity = bigFileActivity;
        this.progressDialog = progressDialogHolder;
    }

    @Override
    public final String doInBackground(List<File>[] lists) {
        Iterator<File> it = lists[0].iterator();
        while (it.hasNext()) {
            File next = it.next();
            // Length is read before deleting, since a deleted file reports 0. The bytes grow only
            // if delete returns true; the count grows either way.
            long length = next.length();
            if (next.delete()) {
                this.deletedBytes = length + this.deletedBytes;
            }
            this.deletedCount++;
            publishProgress(new Void[0]);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String str) {
        this.progressDialog.dismiss();
        BigFileActivity bigFileActivity = this.activity;
        // This walks the adapter's current selection rather than the task's list. It deletes each
        // file again and removes it from the adapter only if it no longer exists, so files that
        // could not be deleted stay listed.
        Iterator<File> it = bigFileActivity.adapter.getSelectedFiles().iterator();
        while (it.hasNext()) {
            File next = it.next();
            next.delete();
            if (!next.exists()) {
                bigFileActivity.adapter.removeItem(next);
            }
        }
        // Positions are resolved to files before removal starts, then dropped here.
        bigFileActivity.adapter.clearSelection();
        AlertBuilder alertBuilder = new AlertBuilder(bigFileActivity.activity);
        alertBuilder.setTitleRes(R.string.title_prompt);
        // The message reports only the freed bytes, formatted by formatSize.
        String message = bigFileActivity.activity.getString(R.string.clean_big_file_result, FileHelper.formatSize(this.deletedBytes));
        ((AlertParams) alertBuilder.params).message = message;
        alertBuilder.setNeutralButton(android.R.string.ok, null);
        alertBuilder.show();
        super.onPostExecute(str);
    }

    @Override
    public final void onProgressUpdate(Void[] voidArr) {
        // Each published step posts a UiTaskRunnable with this task and the dialog to the UI
        // thread.
        this.activity.activity.runOnUiThread(new UiTaskRunnable(this, 26, this.progressDialog));
    }
}
