/*
 * Lets the user pick up to nine images, uploads each one in the background and shows the text each
 * upload returns in a list dialog. showConfirmDialog is the entry point, and its positive button
 * opens the picker. The picker's result comes back through the callback registered in the
 * constructor for request code 0, and onPicked starts an UploadTask with the chosen paths. The
 * task's results reach showResultDialog through updateFileList; there, tapping an entry copies it
 * and the single menu item copies all entries joined.
 */
package com.Belnofen.WoodenLetter.routers;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media.R;

import picker.ImagePicker;
import picker.MediaConstants;

import app.adapter.BaseAdapter;
import app.util4.AppContext;
import app.util4.CollectionUtils;
import app.util4.DebugLog;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialog2;
import com.Belnofen.WoodenLetter.services.HttpClientFactory;
import com.Belnofen.WoodenLetter.services.StreamBodies;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import capture.AuthorityConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FileShareRouter {
    BaseActivity activity;

    /**
     * Registers for request code 0, the same code showPicker passes to forResult, so picker
     * results land in onPicked.
     */
    FileShareRouter(BaseActivity activity) {
        this.activity = activity;
        activity.registerResultCallback(0, this::onPicked);
    }

    private void showPicker() {
        ImagePicker.from(activity)
                .choose(MediaConstants.ofImage())
                .countable(true)
                .capture(new AuthorityConfig(true, "com.Belnofen.WoodenLetter.fileprovider"))
                .maxSelectable(9)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .theme(2132017474)
                .forResult(0);
    }

    private void onPicked(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled pick, or a result for another request code, is
        // ignored.
        if (requestCode == 0 && resultCode == -1 && data != null) {
            List<String> list = ImagePicker.obtainResult(data);
            new UploadTask().execute(CollectionUtils.toArray(list));
        }
    }

    static void updateFileList(FileShareRouter m, List<String> list) {
        m.showResultDialog(list);
    }

    @SuppressLint("StaticFieldLeak")
    private class UploadTask extends AsyncTask<String, Integer, List<String>> {
        ProgressDialog2 progressDialog;
        OkHttpClient client;

        private void showProgress(String[] strings) {
            progressDialog.setMax(strings.length);
            progressDialog.show();
        }

        @Override
        @SafeVarargs
        protected final List<String> doInBackground(String... strings) {
            client = HttpClientFactory.getClient();
            // The progress dialog must be shown on the UI thread, so setting its max and showing
            // it are posted there from the worker; the dialog itself was created in onPreExecute.
            activity.runOnUiThread(() -> showProgress(strings));
            List<String> list = new ArrayList<>();
            // Stops between files once the task is cancelled. The list then holds one entry per
            // file already processed, with null for each failed upload.
            for (int i = 0; i < strings.length && !isCancelled(); i++) {
                list.add(uploadFile(strings[i]));
                // Reports how many files are done, counting from one. onProgressUpdate uses that
                // count both as the message argument and as the progress against a max of
                // strings.length.
                publishProgress(i + 1);
            }
            return list;
        }

        private void cancelUpload(DialogInterface dialog, int which) {
            // cancel(true) may interrupt the running upload. AsyncTask then calls onCancelled
            // instead of onPostExecute, so no result dialog is shown.
            cancel(true);
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            progressDialog.dismiss();
            updateFileList(FileShareRouter.this, strings);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setMessage(activity.getString(2131953058, values[0]));
            progressDialog.setProgress(values[0]);
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the worker thread and executes the call synchronously; the response body is read
         * in full as a string and then closed. Any IOException, including a missing file, is
         * logged and becomes null for that file rather than stopping the batch.
         */
        public String uploadFile(String path) {
            File file = new File(path);
            try {
                RequestBody body = StreamBodies.create(MediaType.f("application/octet-stream"),
                        new FileInputStream(file));
                Request request = new Request.Builder()
                        .i("https://pb.nichi.co/")
                        .g(body)
                        .b();
                ResponseBody responseBody = client.newCall(request).l().e();
                String bodyString = responseBody.q();
                responseBody.close();
                return bodyString;
            } catch (IOException e) {
                e.printStackTrace();
                DebugLog.log(e.toString());
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog2(activity);
            progressDialog.setTitle(2131953057);
            progressDialog.setMessage(activity.getString(2131953058, 1));
            progressDialog.setPositiveButton(2131951701, null);
            progressDialog.setNegativeButton(android.R.string.cancel, this::cancelUpload);
        }
    }

    private void onItemClicked(List<String> list, BaseAdapter adapter, View view, int position) {
        AppContext.copyText(list.get(position));
        Toast.makeText(activity, 2131952226, Toast.LENGTH_SHORT).show();
    }

    private boolean onMenuItemClicked(List<String> list, MenuItem item) {
        AppContext.copyText(CollectionUtils.join(list));
        Toast.makeText(activity, 2131952226, Toast.LENGTH_SHORT).show();
        return true;
    }

    private void onPickAgain(DialogInterface dialog, int which) {
        showPicker();
    }

    private void showResultDialog(List<String> list) {
        // The adapter shows the same list the task returned, so its positions line up with the
        // positions that onItemClicked reads back from that list.
        BaseAdapter<String, BaseViewHolder> adapter = new BaseAdapter<String, BaseViewHolder>(2131493165, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.text, item);
            }
        };
        adapter.setOnItemClickListener((clicked, view, position) -> onItemClicked(list, clicked, view, position));
        BaseDialog dialog = new BaseDialog(activity);
        dialog.setTitleRes(2131953060);
        dialog.setAdapter(adapter);
        dialog.setMenu(new String[]{activity.getString(2131951796)}, item -> onMenuItemClicked(list, item));
        dialog.show();
    }

    private void onLinkClicked(View v) {
        TextView display = activity.showMessageDialog(activity.getString(2131952741),
                activity.getString(2131952242)).getMessageView();
        Linkify.addLinks(display, Linkify.WEB_URLS);
        display.setLinksClickable(true);
    }

    void showConfirmDialog() {
        BaseDialog dialog = new BaseDialog(activity)
                .setTitleRes(2131952966)
                .setMessageRes(2131952700)
                .setPositiveButtonRes(2131952124, this::onPickAgain)
                .setNegativeButtonRes(android.R.string.cancel, null);
        dialog.show();
        // The click listener below is attached to child 2 of the icon container, the index the
        // icon was just added at, so the two indexes must change together.
        dialog.addIconAt(2131231143, 2);
        dialog.getIconContainer().getChildAt(2).setOnClickListener(this::onLinkClicked);
    }
}
