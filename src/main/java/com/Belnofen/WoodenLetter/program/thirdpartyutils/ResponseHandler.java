/*
 * Handles the reply to a link request made for a ZhihuVideoActivity. The body string is read on
 * the network thread, then parsed into a list of links on the UI thread. A null or empty list
 * shows a toast and finishes the owner. A single link gets a dialog to open it or share a
 * shortened copy, and several links get a checkable list whose buttons open or share the chosen
 * ones. Sharing shortens links on a new thread and returns to the UI thread to show a share
 * chooser.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.UrlShortener;

import app.binding2.ProgressDialogBuilder;
import com.Belnofen.WoodenLetter.app.share.ShareChooser;
import app.util4.JsonUtils;
import util.LinkOpener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseHandler implements Callback {
    /**
     * True from the moment a share task starts until the chooser's dialog gets its listeners.
     * While it is true, dismissing or cancelling a dialog leaves the owner running instead of
     * finishing it.
     */
    private boolean busy;
    final ZhihuVideoActivity owner;
    final ProgressDialogBuilder progressDialog;
    /**
     * Null until the response is handled. The checked indices and the single-link path both index
     * into this list.
     */
    List<String> links;

    ResponseHandler(ZhihuVideoActivity owner, ProgressDialogBuilder progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.links = null;
    }

    private void onDialogDismissed(DialogInterface d) {
        if (busy) {

        } else {
            owner.finish();
        }

    }

    private void onDialogCancelled(DialogInterface d) {
        if (busy) {

        } else {
            owner.finish();
        }
    }

    /**
     * Runs on a worker thread. The text is a header with the page URL, then one shortened link per
     * selected index followed by a blank line, then a closing string. Indices come in click order,
     * so checking 2 then 0 lists links[2] before links[0]. appendUrl is the same buffer, since
     * append returns it.
     */
    private void buildShareText(List selected, ProgressDialogBuilder progressDialog) {
        StringBuffer shareText = new StringBuffer();
        shareText.append(owner.activity.getString(R.string.article_original_location, owner.pageUrl));

        for (Object value : selected) {
            int index = (int) value;
            shareText.append(new UrlShortener()
                    .setLongUrl(links.get(index))
                    .shorten());
            shareText.append("\n\n");
        }

        StringBuffer appendUrl = shareText.append(owner.activity.getString(R.string.appendUrl));
        owner.activity.runOnUiThread(() -> showShareDialog(progressDialog, appendUrl));
    }

    private void startShareTask(List selected, DialogInterface dialog, int which) {
        // Set before the progress dialog appears, so any close of the list dialog while shortening
        // runs does not finish the owner.
        busy = true;
        ViewGroup rootView = owner.activity.findViewById(android.R.id.content);
        ProgressDialogBuilder progressDialog = new ProgressDialogBuilder(owner.activity, rootView)
                .setMessage(R.string.subject).show();
        new Thread(() -> buildShareText(selected, progressDialog)).start();
    }

    private void handleResponseBody(ProgressDialogBuilder progressDialog, String body, Response response) {
        progressDialog.dismiss();
        links = JsonUtils.parseStringList(body);
        response.close();
        if (links == null || links.size() == 0) {
            Toast.makeText(owner.activity, R.string.url_pharse_fail, Toast.LENGTH_SHORT).show();
            owner.finish();
        } else {
            boolean singleLink = links.size() == 1;
            if (!singleLink) {
                List selected = new ArrayList();

                // The adapter and both buttons share the one selected list, so a button acts on
                // whatever rows are checked at the moment it is pressed.
                ChoiceAdapter adapter = new ChoiceAdapter(this, owner.activity, owner.buildPageLabels(links.size()), 2131493120, selected);
                BaseDialog rotateIndecator = new BaseDialog(owner.activity)
                        .setTitleRes(R.string.videoList)
                        .setIconRes(R.mipmap.ic_launcher_woodenletter_round)
                        .setAdapter(adapter);
                setDialogListeners(rotateIndecator);
                rotateIndecator.setPositiveButtonRes(R.string.okay, (dialog, which) -> openSelectedLinks(selected, dialog, which));
                rotateIndecator.setNegativeButtonRes(R.string.share, (dialog, which) -> startShareTask(selected, dialog, which));
                rotateIndecator.show();
            } else {
                BaseDialog rotateIndecator = new BaseDialog(owner.activity)
                        .setTitleRes(R.string.pagination_note)
                        .setIconRes(R.mipmap.ic_launcher_woodenletter_round)
                        .setMessageRes(R.string.single_video_open_directly)
                        .setPositiveButtonRes(R.string.okay, (dialog, which) -> openFirstLink(dialog, which))
                        .setNegativeButtonRes(R.string.share, (dialog, which) -> startPreparation(dialog, which));
                rotateIndecator.show();
                setDialogListeners(rotateIndecator);
            }
        }
    }

    private void openFirstLink(DialogInterface dialog, int which) {
        new LinkOpener.Builder(owner.activity)
                .setUrl(links.get(0))
                .open();
    }

    private void showCopyDialog(ShareChooser shareChooser) {
        // Runs from the chooser's dismiss callback. Clearing busy here means the next close of
        // this dialog finishes the owner.
        BaseDialog dialog = shareChooser.getDialog();
        busy = false;
        setDialogListeners(dialog);
    }

    private void showResultDialog(ProgressDialogBuilder progressDialog, String s) {
        progressDialog.dismiss();
        ShareChooser copy = new ShareChooser(owner.activity)
                .setContent(owner.activity.getString(R.string.subject_with_content, owner.pageUrl, s));
        copy.shareWithChooser();
        copy.setDismissListener(() -> showCopyDialog(copy));

    }

    private void prepareFirstLink(ProgressDialogBuilder progressDialog) {
        // Runs on the worker thread started by startPreparation, and only the resulting string is
        // passed back to the UI thread.
        String result = new UrlShortener()
                .setLongUrl(links.get(0))
                .shorten();
        owner.activity.runOnUiThread(() -> showResultDialog(progressDialog, result));
    }

    private void startPreparation(DialogInterface dialog, int which) {
        busy = true;
        ViewGroup rootView = owner.findViewById(android.R.id.content);
        ProgressDialogBuilder progressDialog = new ProgressDialogBuilder(owner.activity, rootView)
                .setMessage(R.string.subject).show();
        new Thread(() -> prepareFirstLink(progressDialog)).start();
    }

    private void openSelectedLinks(List selected, DialogInterface dialog, int which) {
        // Opens one link per checked index, in click order. With nothing checked, nothing opens.
        for (Object value : selected) {
            int index = (int) value;
            new LinkOpener.Builder(owner.activity)
                    .setUrl(links.get(index))
                    .open();
        }
    }

    private void showSummaryDialog(ShareChooser shareChooser) {
        BaseDialog dialog = shareChooser.getDialog();
        busy = false;
        setDialogListeners(dialog);
    }

    private void showShareDialog(ProgressDialogBuilder progressDialog, StringBuffer text) {
        progressDialog.dismiss();
        ShareChooser shareChooser = new ShareChooser(owner.activity);
        shareChooser.setContent(text).shareWithChooser();
        shareChooser.setDismissListener(() -> showSummaryDialog(shareChooser));
    }

    /**
     * Used for every dialog this handler shows, so all of them go through the same busy check
     * before finishing the owner.
     */
    public void setDialogListeners(BaseDialog dialog) {
        dialog.setOnDismissListener(d -> onDialogDismissed(d));
        dialog.setOnCancelListener(d -> onDialogCancelled(d));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back off the UI thread, so dismissing the progress dialog, the toast and
        // finish are all posted to the UI thread.
        owner.activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            Toast.makeText(owner.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            owner.finish();
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The string is read before close(), and only that string is handed to the UI thread.
        // handleResponseBody receives the already-closed response.
        String body = response.e().q();
        response.close();
        owner.activity.runOnUiThread(() -> handleResponseBody(progressDialog, body, response));
    }
}
