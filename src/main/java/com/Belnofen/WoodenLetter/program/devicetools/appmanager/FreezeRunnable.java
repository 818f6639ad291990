/*
 * Freezes an app with root shell commands and then records it as frozen. Mode 0 runs the root
 * check and the commands, and posts ActionRunnable updates and a mode-1 instance of this class to
 * the UI thread. Any mode other than 0 runs the default branch: it closes the progress dialog,
 * adds the package to frozenPackages and appends a freshly built AppInfo to the frozen list.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController;
import com.litesuits.common.utils.ShellUtil;

public final class FreezeRunnable implements Runnable {
    public final int mode;
    public final AppInfo appInfo;
    public final FreezeConfirmListener holder;

    public FreezeRunnable(FreezeConfirmListener freezeConfirmListener, AppInfo appInfo, int mode) {
        this.mode = mode;
        this.holder = freezeConfirmListener;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        FreezeConfirmListener listener;
        AppInfo appInfo;
        switch (mode) {
            default:
                listener = holder;
                AppManagerActivity activity = listener.actionListener.appManagerActivity;
                activity.hostActivity.dismissProgressDialog(R.string.freeze_succeed);

                appInfo = this.appInfo;
                activity.frozenPackages.add(appInfo.packageName);
                activity.refreshAdapters();                                                       //刷新
                AppListAdapter adapter = activity.frozenAdapter;
                String packageName = appInfo.packageName;
                // packageInfo stays null if the package is not found. It is still passed to
                // buildAppInfo, and the result is appended.
                PackageInfo packageInfo = null;
                Context context = adapter.hostActivity;
                PackageManager pm = context.getPackageManager();
                try {
                    packageInfo = pm.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                AppInfo mAppInfo = AppListController.buildAppInfo(context, pm, packageInfo);
                adapter.items.add(mAppInfo);
                // The new row is announced at the last index, for example index 3 when the list
                // grows from 3 to 4 items.
                adapter.notifyItemInserted(adapter.items.size() - 1);
                break;
            case 0:
                listener = holder;
                activity = listener.actionListener.appManagerActivity;
                if (ShellUtil.hasRootPermission()) {
                    // ActionRunnable 0 is posted before the block and disable commands. When root
                    // is missing, ActionRunnable 1 is posted instead and neither command runs.
                    activity.hostActivity.runOnUiThread(new ActionRunnable(listener, 0));
                    appInfo = this.appInfo;
                    ShellUtil.execCommand("pm block " + appInfo.packageName, true);
                    ShellUtil.execCommand("pm disable " + appInfo.packageName, true);
                    activity.hostActivity.runOnUiThread(new FreezeRunnable(listener, appInfo, 1));
                } else {
                    activity.hostActivity.runOnUiThread(new ActionRunnable(listener, 1));
                }
                break;
        }
    }
}
