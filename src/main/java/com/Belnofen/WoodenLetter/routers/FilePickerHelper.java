/*
 * Lets the user pick up to nine images, upload each one, and copy the text the server returns.
 * showPickDialog opens an explanation dialog whose confirm button starts the picker with request
 * code 0. The constructor registers onPickResult for that same code, and it hands the selected
 * paths to UploadTask. The task shows a progress dialog, uploads the files one by one on a
 * background thread and, when done, passes the list of responses to showFileList. In that list,
 * tapping a row copies one entry and the menu item copies them all joined.
 */
package com.Belnofen.WoodenLetter.routers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.activityresult.MimeTypeSet;
import app.activityresult.ResultRequester;
import app.adapter3.QuickAdapter;
import app.install.AppUtils;
import app.install.ArrayUtils;
import app.install.LogUtils;

import capture.FileProviderConfig;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;
import com.Belnofen.WoodenLetter.app.dialog.HorizontalProgressDialog;
import com.Belnofen.WoodenLetter.services.OkHttpClientProvider;
import com.Belnofen.WoodenLetter.services.StreamBodyFactory;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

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

public class FilePickerHelper {
    BaseActivity activity;

    FilePickerHelper(BaseActivity activity) {
        this.activity = activity;
        // The callback must be registered here, before any picker launch, because onPickResult is
        // the only route from a finished pick to an upload; it filters on the same request code 0
        // that openImagePicker passes to start.
        this.activity.addActivityResultCallback(0, this::onPickResult);
    }

    static void updateList(FilePickerHelper helper, List<String> codeList) {
        // Static bridge used by UploadTask.onPostExecute to reach the outer instance's dialog
        // code.
        helper.showFileList(codeList);
    }

    private void openImagePicker() {
        ResultRequester.of(activity)
                .launch(MimeTypeSet.images())
                .setCountable(true)
                .setFileProvider(new FileProviderConfig(true, "com.Belnofen.WoodenLetter.fileprovider"))
                .setMaxSelectable(9)
                .setOrientation(1)
                .setThumbnailScale(0.85f)
                .setTheme(R.style.Matisse_AppTheme)
                .start(0);
    }

    private void onPickResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a missing Intent ends here, so no task is
        // started and no dialog appears.
        if (requestCode != 0 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> mSelected = ResultRequester.getSelectionPaths(data);
        new UploadTask().execute(ArrayUtils.toStringArray(mSelected));
    }

    private void onItemClick(List<String> codeList, QuickAdapter quickAdapter, View view, int position) {
        // position indexes codeList directly, because the adapter was built over this same list
        // and keeps its order.
        AppUtils.copyToClipboard(codeList.get(position));
        Toast.makeText(activity, R.string.toast_act_copy_suc, Toast.LENGTH_SHORT).show();
    }

    private boolean onMenuItemClick(List<String> codeList, MenuItem menuItem) {
        AppUtils.copyToClipboard(ArrayUtils.join(codeList));
        Toast.makeText(activity, R.string.toast_act_copy_suc, Toast.LENGTH_SHORT).show();
        return true;
    }

    private void onPickerDialogConfirm(DialogInterface dialog, int which) {
        openImagePicker();
    }

    private void showLinkedText(View view) {
        TextView message = activity.showMessageDialog(activity.getString(R.string.warning_act_wmu_1),
                activity.getString(R.string.linked_act_wmu_2)).getMessageView();
        // Linkify turns web addresses in the message into spans; setLinksClickable lets taps on
        // them open the links.
        Linkify.addLinks(message, Linkify.WEB_URLS);
        message.setLinksClickable(true);
    }

    private void showFileList(List<String> codeList) {
        QuickAdapter quickAdapter = new QuickAdapter<String, BaseViewHolder>(R.layout.item_multiple_line_text, codeList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                // Each row shows one upload response. An entry is null when that file's upload
                // failed.
                baseViewHolder.setText(me.zhanghai.android.materialprogressbar.R.id.text, s);
            }
        };
        quickAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(codeList, adapter, view, position));
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitleText(R.string.act_title_result_file_h);
        commonDialog.setAdapter(quickAdapter);
        commonDialog.setMenu(new String[]{activity.getString(R.string.act_copy)}, menuItem -> onMenuItemClick(codeList, menuItem));
        commonDialog.show();
    }

    void showPickDialog() {
        CommonDialog commonDialog = new CommonDialog(activity)
                .setTitleText(R.string.act_title_upload_h)
                .setMessageRes(R.string.act_explain_tag)
                .setPositiveAction(R.string.act_ok, this::onPickerDialogConfirm)
                .setNegativeAction(android.R.string.cancel, null);
        commonDialog.show();
        commonDialog.addTitleIcon(R.drawable.outline_info_black_18dp, 2);
        // Index 2 matches the position given to addTitleIcon just above, so the click listener
        // lands on the added info icon, which opens showLinkedText.
        commonDialog.getTitleBar().getChildAt(2).setOnClickListener(this::showLinkedText);
    }

    @SuppressLint("StaticFieldLeak")
    private class UploadTask extends AsyncTask<String, Integer, List<String>> {
        HorizontalProgressDialog progressDialog;
        OkHttpClient client;

        private void updateProgress(String[] strings) {
            // Called through runOnUiThread from doInBackground, because dialog views may only be
            // changed on the main thread; the maximum equals the number of files.
            progressDialog.setMax(strings.length);
            progressDialog.showDialog();
        }

        private void onCancelClick(DialogInterface dialog, int witch) {
            // cancel(true) sets the flag that doInBackground's loop checks, so no new upload
            // starts after the current one.
            this.cancel(true);
        }

        @SafeVarargs
        @Override
        protected final List<String> doInBackground(String... strings) {
            // The client is fetched here and stored in a field, because uploadFile runs on this
            // same background thread and needs it.
            client = OkHttpClientProvider.getClient();
            activity.runOnUiThread(() -> updateProgress(strings));
            int index = 0;
            List<String> result = new ArrayList<>();
            // Uploads run one after another and stop early when cancelled. result therefore holds
            // one entry per file that finished, in input order.
            while (index < strings.length && !isCancelled()) {
                result.add(uploadFile(strings[index]));
                // The count after increment is published, so after the first of three files the
                // dialog shows 1 out of a maximum of 3.
                publishProgress(++index);
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<String> codes) {
            progressDialog.dismissDialog();
            updateList(FilePickerHelper.this, codes);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setMessage(activity.getString(R.string.act_wmu_uploading, values[0]));
            progressDialog.setProgress(values[0]);
            super.onProgressUpdate(values);
        }

        public String uploadFile(String path) {
            File file = new File(path);
            try {
                // The file is sent as a stream body with an octet-stream type. A missing or
                // unreadable file throws IOException, which is caught below.
                RequestBody body = StreamBodyFactory.create(MediaType.f("application/octet-stream"), new FileInputStream(file));
                Request request = new Request.Builder()
                        .i("https://pb.nichi.co/")
                        .g(body)
                        .build();
                // execute() blocks until the response arrives, which is acceptable only because
                // this runs inside doInBackground.
                ResponseBody response = client.newCall(request).execute().body();
                String url = response.string();
                response.close();
                return url;
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.log(e.toString());
            }
            // Any IOException yields null, so the returned list may contain nulls where uploads
            // failed.
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so progressDialog exists by the time
            // updateProgress and onProgressUpdate use it.
            progressDialog = new HorizontalProgressDialog(activity);
            progressDialog.setTitleText(R.string.act_title_wmu_d);
            // The first message shows 1 before any progress is published.
            progressDialog.setMessage(activity.getString(R.string.act_wmu_uploading, 1));
            progressDialog.setNeutralAction(R.string.act_run_in_background, null);
            progressDialog.setNegativeAction(android.R.string.cancel, this::onCancelClick);
        }
    }
}
