/*
 * Handles the HTTP reply listing video URLs and lets the user download or share them. onResponse
 * reads the text on the network thread, and handleResponse runs on the UI thread to parse the URL
 * list. It then shows a prompt for a single video or a checklist built with VideoListAdapter.
 * Share actions set sharing, build short links on a background thread, and return to the UI thread
 * to show a ShareChooser; its dialog gets the close listeners once sharing is cleared. Closing any
 * dialog while sharing is false finishes the host, as does a failed or empty reply.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lanrofen.view.LoadingDialog;

import com.Belnofen.WoodenLetter.app.dialog.ActionDialog;
import com.Belnofen.WoodenLetter.app.share.ShareChooser;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkBuilder;
import com.Belnofen.WoodenLetter.util.Downloader;
import com.Belnofen.WoodenLetter.util.ResponseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ZhihuVideoActivity$VideoInfoCallback implements Callback
{
    // While true, closing a dialog does not finish the activity
    private boolean sharing;
    final ZhihuVideoActivity host;
    final LoadingDialog loadingDialog;
    /**
     * This stays null until handleResponse parses the reply. The download and share handlers index
     * into it, which is only possible from dialogs shown after parsing.
     */
    List<String> videoUrls;
    
    ZhihuVideoActivity$VideoInfoCallback(final ZhihuVideoActivity host, final LoadingDialog loadingDialog) {
        this.host = host;
        this.loadingDialog = loadingDialog;
        this.videoUrls = null;
    }
    
    /**
     * Finishing is skipped while a share is being prepared, so closing the list or prompt dialog
     * in favour of the loading view does not end the activity.
     */
    private void onDialogDismiss(final DialogInterface dialogInterface) {
        if (!this.sharing) {
            this.host.finish();
        }
    }
    
    private void onDialogCancel(final DialogInterface dialogInterface) {
        if (!this.sharing) {
            this.host.finish();
        }
    }
    
    /**
     * Runs on a background thread. It appends a header formatted with the video title, then one
     * short link per checked index followed by a blank line, then a trailing string. It hands the
     * text to the UI thread because showMultiShare closes the loading view and shows a chooser.
     */
    private void buildShareText(final List<Integer> list, final LoadingDialog loading) {
        final StringBuffer sb = new StringBuffer();
        sb.append(this.host.activity.getString(2131952758, new Object[] { this.host.videoTitle }));
        for (final Integer index : list) {
            final int intValue = index;
            sb.append(new ShortLinkBuilder().setUrl(this.videoUrls.get(intValue)).build());
            sb.append("\n\n");
        }
        final StringBuffer text = sb.append(this.host.activity.getString(2131952754));
        this.host.activity.runOnUiThread(() -> this.showMultiShare(loading, text));
    }
    
    /**
     * sharing is set before anything else so that the list dialog closing does not finish the
     * activity while links are built.
     */
    private void onShareSelected(final List<Integer> list, final DialogInterface dialogInterface, final int n) {
        this.sharing = true;
        final ViewGroup content = (ViewGroup) this.host.activity.findViewById(android.R.id.content);
        final LoadingDialog loading = new LoadingDialog(this.host.activity, content).setMessage(2131952759).display();
        new Thread(() -> this.buildShareText(list, loading)).start();
    }
    
    /**
     * A null or empty list shows an error toast and finishes. Exactly one URL gets a
     * download-or-share prompt. More than one gets a checklist whose buttons act on the positions
     * collected in list.
     */
    private void handleResponse(final LoadingDialog loading, final String s, final Response response) {
        loading.close();
        this.videoUrls = ResponseParser.parseStringList(s);
        response.close();
        if (this.videoUrls == null || this.videoUrls.size() == 0) {
            Toast.makeText(this.host.activity, 2131952455, 0).show();
            this.host.finish();
            return;
        }
        if (this.videoUrls.size() == 1) {
            final ActionDialog dialog = new ActionDialog(this.host.activity).withTitle(2131953322).withIcon(2131231311).withMessage(2131953320)
                    .withPositiveButton(2131951847, (dialogInterface, n) -> this.onDownloadSingle(dialogInterface, n))
                    .withNegativeButton(2131952134, (dialogInterface, n) -> this.onShareSingle(dialogInterface, n));
            dialog.show();
            this.attachCloseListeners(dialog);
        }
        else {
            // This list starts empty, so download with nothing checked starts no downloads and
            // share builds only the header and trailing text.
            final List<Integer> list = new ArrayList<>();
            final ZhihuVideoActivity$VideoInfoCallback$VideoListAdapter adapter = new ZhihuVideoActivity$VideoInfoCallback$VideoListAdapter(this, this.host.activity,
                    this.host.buildItemLabels(this.videoUrls.size()), 2131493151, list);
            final ActionDialog dialog = new ActionDialog(this.host.activity).withTitle(2131951757).withIcon(2131231311).withAdapter(adapter);
            this.attachCloseListeners(dialog);
            dialog.withPositiveButton(2131951847, (dialogInterface, n) -> this.onDownloadSelected(list, dialogInterface, n));
            dialog.withNegativeButton(2131952134, (dialogInterface, n) -> this.onShareSelected(list, dialogInterface, n));
            dialog.show();
        }
    }
    
    /**
     * This dialog only appears when exactly one URL was parsed, so index 0 is always present.
     */
    private void onDownloadSingle(final DialogInterface dialogInterface, final int n) {
        new Downloader.DownloadBuilder(this.host.activity).setUrl(this.videoUrls.get(0)).start();
    }
    
    /**
     * Clears sharing once the chooser is visible. Closing the chooser's dialog therefore finishes
     * the activity, like the earlier dialogs.
     */
    private void onSingleShareShown(final ShareChooser shareChooser) {
        final ActionDialog dialog = shareChooser.getDialog();
        this.sharing = false;
        this.attachCloseListeners(dialog);
    }
    
    /**
     * Runs on the UI thread after the link is built. It replaces the loading view with a chooser
     * whose text holds the title and the short link.
     */
    private void showSingleShare(final LoadingDialog loading, final String link) {
        loading.close();
        final ShareChooser shareChooser = new ShareChooser(this.host.activity);
        final ShareChooser withText = shareChooser.setData(this.host.activity.getString(2131953321, this.host.videoTitle, link));
        withText.shareWithToast();
        withText.setOnShownListener(() -> this.onSingleShareShown(withText));
    }
    
    /**
     * Runs on the background thread started by onShareSingle. The UI work is posted back with
     * runOnUiThread.
     */
    private void buildSingleShareLink(final LoadingDialog loading) {
        final String link = new ShortLinkBuilder().setUrl(this.videoUrls.get(0)).build();
        this.host.activity.runOnUiThread(() -> this.showSingleShare(loading, link));
    }
    
    /**
     * This mirrors onShareSelected for the single-URL prompt: it sets the flag first, shows a
     * loading view, and then builds the link off the UI thread.
     */
    private void onShareSingle(final DialogInterface dialogInterface, final int n) {
        this.sharing = true;
        final ViewGroup content = (ViewGroup) this.host.findViewById(android.R.id.content);
        final LoadingDialog loading = new LoadingDialog(this.host.activity, content).setMessage(2131952759).display();
        new Thread(() -> this.buildSingleShareLink(loading)).start();
    }
    
    /**
     * Downloads start in tap order, one per checked position.
     */
    private void onDownloadSelected(final List<Integer> list, final DialogInterface dialogInterface, final int n) {
        for (final Integer index : list) {
            final int intValue = index;
            new Downloader.DownloadBuilder(this.host.activity).setUrl(this.videoUrls.get(intValue)).start();
        }
    }
    
    /**
     * Clearing sharing here makes a later close of the chooser finish the activity.
     */
    private void onMultiShareShown(final ShareChooser shareChooser) {
        final ActionDialog dialog = shareChooser.getDialog();
        this.sharing = false;
        this.attachCloseListeners(dialog);
    }
    
    private void showMultiShare(final LoadingDialog loading, final StringBuffer sb) {
        loading.close();
        final ShareChooser shareChooser = new ShareChooser(this.host.activity);
        shareChooser.setData(sb).shareWithToast();
        shareChooser.setOnShownListener(() -> this.onMultiShareShown(shareChooser));
    }
    
    /**
     * Both dismiss and cancel are routed to the same check, so back-press cancellation and
     * programmatic dismissal behave alike.
     */
    public void attachCloseListeners(final ActionDialog actionDialog) {
        actionDialog.setOnDismissListener(dialogInterface -> this.onDialogDismiss(dialogInterface));
        actionDialog.setOnCancelListener(dialogInterface -> this.onDialogCancel(dialogInterface));
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // The string from response.a().m() is captured before close. Only that string and the
        // closed response are passed to the UI thread.
        final String body = response.a().m();
        response.close();
        this.host.activity.runOnUiThread(() -> this.handleResponse(this.loadingDialog, body, response));
    }
    
    /**
     * This runs off the UI thread, so closing the loading view, the toast and finish are all
     * posted with runOnUiThread.
     */
    @Override
    public void onFailure(final Call call, final IOException ex) {
        this.host.activity.runOnUiThread(() -> {
            this.loadingDialog.close();
            Toast.makeText(this.host.activity, 2131952455, 0).show();
            this.host.finish();
        });
    }
}
