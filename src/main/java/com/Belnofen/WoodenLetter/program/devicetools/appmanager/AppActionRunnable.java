/*
 * Opens an app from the frozen list, thawing it first when needed. Mode 0 runs on a worker thread,
 * issues the shell commands, and then posts mode 1 and mode 2 instances of this class to the UI
 * thread. Mode 1 updates the frozen list and the activity's package set. Mode 2, like any value
 * other than 0 and 1, launches the app by package name.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.app.Activity;

import com.litesuits.common.utils.PackageUtil;
import com.litesuits.common.utils.ShellUtil;

public final class AppActionRunnable implements Runnable {
    public final AppManagerActivity activity;
    public final int mode;
    public final AppInfo appInfo;

    public AppActionRunnable(AppManagerActivity appManagerActivity, AppInfo appInfo, int mode) {
        this.mode = mode;
        this.activity = appManagerActivity;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppManagerActivity activity = this.activity;
                Activity hostActivity = activity.hostActivity;
                AppInfo appInfo = this.appInfo;
                // Only packages listed in frozenPackages are unblocked, enabled and dropped from
                // the frozen list, with ShellUtil given true as its second argument. The launch
                // posted below happens either way.
                if (activity.frozenPackages.contains(appInfo.packageName)) {
                    ShellUtil.execCommand("pm unblock " + appInfo.packageName, true);
                    ShellUtil.execCommand("pm enable " + appInfo.packageName, true);
                    hostActivity.runOnUiThread(new AppActionRunnable(activity, appInfo, 1));
                }
                hostActivity.runOnUiThread(new AppActionRunnable(activity, appInfo, 2));
                break;
            case 1:
                this.activity.frozenAdapter.removeItem(this.appInfo);
                this.activity.frozenPackages.remove(this.appInfo.packageName);
                this.activity.refreshAdapters();
                break;
            default:
                PackageUtil.startAppByPackageName(this.activity.hostActivity, this.appInfo.packageName);
                break;
        }
    }
}
