/*
 * Uninstalls a batch of apps in an AsyncTask and reports the outcome in an alert. doInBackground
 * first checks for root and records the result in rootGranted. It returns false without
 * uninstalling when root is missing while the system-app adapter is selected; otherwise it posts a
 * UI-thread action and calls uninstallApk for each app in order. onPostExecute closes the progress
 * dialog and ends selection mode. If root is missing on the user-app list it shows no alert;
 * otherwise it shows a reboot prompt for system apps, a count message for user apps, or an error
 * alert when the result is false.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.Context;
import android.os.AsyncTask;

import com.Belnofen.WoodenLetter.R;
import com.litesuits.common.utils.PackageUtil;
import com.litesuits.common.utils.ShellUtil;

import java.util.ArrayList;
import java.util.List;

import compat.AlertParams;
import app.compat.AlertBuilder;
import holder.TypedHolder;

public final class UninstallTask extends AsyncTask<List<AppInfo>, String, Boolean> {
    public final TypedHolder holder;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs on the UI
     * thread after doInBackground returns.
     */
    public boolean rootGranted=false;

    public UninstallTask(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Boolean doInBackground(List<AppInfo>[] lists) {
        AppManagerActivity activity = (AppManagerActivity) this.holder.data;
        // The assignment is evaluated before the adapter check, so rootGranted is set on every
        // run.
        if (!(this.rootGranted = ShellUtil.hasRootPermission())
                && activity.selectionAdapter.equals(activity.systemAdapter)) {
            return false;
        }
        // Only the first list passed to execute is used.
        List<AppInfo> list = lists[0];
        activity.activity.runOnUiThread(new com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable(26, this));
        for (AppInfo appInfo : list) {
            PackageUtil.uninstallApk(activity.activity, appInfo.packageName);
        }
        return true;
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        TypedHolder typedHolder = this.holder;
        AppManagerActivity appManagerActivity = (AppManagerActivity) typedHolder.data;
        Context context = appManagerActivity.activity;
        appManagerActivity.dismissProgressDialog();
        // Without root on the user list, selection mode is closed and no alert is shown, whatever
        // doInBackground returned.
        if (!this.rootGranted
                && appManagerActivity.selectionAdapter.equals(appManagerActivity.userAdapter)) {
            appManagerActivity.selectionAdapter.closeChoice();
            return;
        }
        if (bool) {
            AlertBuilder builder;
            if (appManagerActivity.selectionAdapter.equals(appManagerActivity.systemAdapter)) {
                builder = new AlertBuilder(context);
                builder.setTitleRes(R.string.title_prompt);
                builder.setMessageRes(R.string.batch_system_app_uninstall_complete);
                builder.setNeutralButton(R.string.reboot, new com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler(6));
                builder.setPositiveButton(R.string.wait_a_minute, null);
                builder.show();
            } else {
                builder = new AlertBuilder(context);
                builder.setTitleRes(R.string.title_prompt);
                ((AlertParams) builder.target).message = context.getString(R.string.batch_uninstall_complete, ((ArrayList) typedHolder.source).size());
                builder.setNeutralButton(android.R.string.ok, null);
                builder.show();
            }
        } else {
            AlertBuilder builder;
            builder = new AlertBuilder(context);
            builder.setTitleRes(R.string.error);
            builder.setMessageRes(R.string.uninstall_failed);
            builder.setNeutralButton(android.R.string.ok, null);
            builder.show();
        }
        // Every path ends selection mode, so the list leaves multi-select after any result.
        appManagerActivity.selectionAdapter.closeChoice();
        super.onPostExecute(bool);
    }

    @Override
    public final void onProgressUpdate(String[] strArr) {
        // Only the first published string becomes the progress dialog message.
        String str = strArr[0];
        ((AppManagerActivity) this.holder.data).setProgressDialogMessage(str);
        super.onProgressUpdate(strArr);
    }
}
