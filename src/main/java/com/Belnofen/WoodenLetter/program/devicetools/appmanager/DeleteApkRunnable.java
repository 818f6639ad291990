/*
 * Deletes the APK files of a list of apps on a worker thread and then reports a summary, with one
 * class serving both stages through action. In action 0 the runnable walks the holder's source
 * list. For each app it posts the label to the progress dialog, deletes the file and posts a
 * MultiTaskRunnable with code 18 to the UI thread. After the loop it queues a second instance with
 * action 1 that carries the count; that instance runs on the UI thread, shows a completion alert
 * and dismisses the progress dialog.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.Belnofen.WoodenLetter.R;

import java.io.File;
import java.util.ArrayList;

import compat.AlertParams;
import app.capture.MultiTaskRunnable;
import app.compat.AlertBuilder;
import holder.TypedHolder;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder;
import com.Belnofen.WoodenLetter.app.dialog.ProgressUpdateRunnable;

public final class DeleteApkRunnable implements Runnable {
    public final ProgressDialogHolder dialog;
    public final TypedHolder host;
    public final int action;
    /**
     * Set only on the action-1 instance built at the end of the loop; it stays 0 on instances made
     * through the constructor.
     */
    private int deletedCount;

    public DeleteApkRunnable(TypedHolder typedHolder, ProgressDialogHolder progressDialogHolder, int action) {
        this.action = action;
        this.host = typedHolder;
        this.dialog = progressDialogHolder;
    }

    @Override
    public final void run() {
        AlertBuilder builder;
        Context context;
        TypedHolder source;
        String builderMessage;
        ProgressDialogHolder progressDialogWrapper;
        Activity activity;
        switch (this.action) {
            case 0:
                source = this.host;
                activity = ((AppManagerActivity) source.data).activity;
                int deleted = 0;
                for (AppInfo appInfo : (ArrayList<AppInfo>) source.source) {
                    progressDialogWrapper = this.dialog;
                    builderMessage = appInfo.label;
                    context = progressDialogWrapper.dialog.getContext();
                    // The loop runs off the UI thread, so the label is posted through a Handler on
                    // the dialog's main looper.
                    new Handler(context.getMainLooper()).post(new ProgressUpdateRunnable(this.dialog, builderMessage, 0));
                    // sizeText is used as the file path here. Only successful deletes are
                    // counted.
                    if (new File(appInfo.sizeText).delete()) {
                        deleted++;
                    }
                    // Posted for every app, whether or not its delete succeeded.
                    activity.runOnUiThread(new MultiTaskRunnable(18, this.host, this.dialog, appInfo));
                }
                // The summary touches views, so it is posted to the UI thread; for example, 3 apps
                // with 2 successful deletes report 2.
                DeleteApkRunnable summary = new DeleteApkRunnable(this.host, this.dialog, 1);
                summary.deletedCount = deleted;
                activity.runOnUiThread(summary);
                return;
            default:
                context = ((AppManagerActivity) this.host.data).activity;
                builder = new AlertBuilder(context);
                builder.setTitleRes(R.string.label_complete);
                // The count is the number of successful deletes.
                builderMessage = context.getString(R.string.prompt_all_apk_deleted, this.deletedCount);
                ((AlertParams) builder.target).message = builderMessage;
                builder.setNeutralButton(android.R.string.ok, null);
                builder.show();
                // The progress dialog closes only after the summary alert is shown.
                this.dialog.dismiss();
        }
    }
}
