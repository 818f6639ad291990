/*
 * Carries out one action from an app's bottom sheet, chosen by mode: 0 clears the app's data, 1
 * copies its installed APK to a temporary file, 2 thaws it, 3 saves its icon as a PNG, and any
 * other value applies a finished thaw to the lists. Modes 0 to 3 do shell, package or file work,
 * then hand their result to the UI thread with runOnUiThread through MemberSubRunnable,
 * UiActionRunnable or a mode-4 instance of this class. The default branch touches adapters,
 * dialogs and the snackbar, so it must run on the UI thread, which is how mode 2 schedules it.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Belnofen.WoodenLetter.BaseActivity;
import app.dispatch.HashUtils;
import app.livedata.MediaSaver;
import app.log.AppUtils;
import app.util.MediaFileUtil;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.UiActionRunnable;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubRunnable;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.litesuits.common.utils.ShellUtil;

import java.io.File;
import java.util.List;

public final class AppTaskRunnable implements Runnable {
    public final AppInfo appInfo;
    public final AppActionListener holder;
    public final int mode;

    public AppTaskRunnable(AppActionListener appActionListener, AppInfo appInfo, int mode) {
        this.mode = mode;
        this.holder = appActionListener;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        AppActionListener listener;
        switch (mode) {
            default:
                listener = holder;
                AppManagerActivity activity = listener.appManagerActivity;
                BaseActivity host = activity.hostActivity;
                host.dismissProgressDialog();
                host.snackBar(R.string.thaw_succeed);

                activity.frozenPackages.remove(appInfo.packageName);
                activity.refreshAdapters();
                try {
                    int flags = host.getPackageManager().getPackageInfo(appInfo.packageName, 0).applicationInfo.flags;
                    AppListAdapter adapter;
                    // FLAG_SYSTEM decides where the app goes: a system app returns to the system
                    // list, and any other app returns to the user list.
                    if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {                                 //系统应用
                        adapter = activity.systemAdapter;
                    } else {
                        adapter = activity.userAdapter;
                    }
                    List<AppInfo> items = adapter.items;

                    // The scan keeps a duplicate out when the package is already listed. A new
                    // entry is appended and announced at the last index, for example index 5 after
                    // the list grows from 5 to 6 items.
                    boolean isExist = false;
                    for (int i = 0; i < items.size(); i++) {
                        AppInfo item = items.get(i);
                        if (item.packageName.equals(appInfo.packageName)) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        items.add(appInfo);
                        adapter.notifyItemInserted(adapter.items.size() - 1);
                    }
                    // Entries of the frozen list whose package name matches are removed by index.
                    List<AppInfo> items2 = activity.frozenAdapter.items;
                    for (int i = 0; i < items2.size(); i++) {
                        AppInfo item = items2.get(i);
                        if (item.packageName.equals(appInfo.packageName)) {
                            activity.frozenAdapter.remove(i);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 0:                                                                                 //清除应用数据
                // Runs pm clear for the package, passing true and an empty string. The UI thread
                // then gets a MemberSubRunnable of type 23 with this listener.
                AppUtils.execShellCommands(new String[]{"pm clear " + appInfo.packageName}, true, "");
                listener = holder;
                listener.appManagerActivity.hostActivity.runOnUiThread(new MemberSubRunnable(23, listener));
                break;
            case 1:                                                                                 //提取APK到文件
                AppInfo appInfo = this.appInfo;
                AppActionListener appActionListener = holder;
                AppManagerActivity activity2 = appActionListener.appManagerActivity;
                PackageManager packageManager = activity2.getPackageManager();
                try {
                    // sourceDir is the path of the installed base APK. It is copied under a
                    // temporary name built from label and version: for label Notes and version
                    // 2.1, the name passed to getTmpFilePath is Notes_2.1.APK.
                    String sourceDir = packageManager.getApplicationInfo(appInfo.packageName, 0).sourceDir;
                    File sourceFile = new File(sourceDir);
                    String filename = FileHelper.getTmpFilePath(appInfo.label + "_" + appInfo.versionName + ".APK");
                    File targetFile = new File(filename);
                    FileHelper.copyTo(sourceFile, targetFile);
                    // Type 21 hands the copied file's path to the UI thread.
                    UiActionRunnable runnable = new UiActionRunnable(appActionListener, 21, filename);
                    activity2.hostActivity.runOnUiThread(runnable);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    activity2.toast(e);
                }
                break;
            case 2:
                AppInfo appInfo2 = this.appInfo;
                // Without root nothing runs and no follow-up is posted. With root, the mode-4
                // instance lands in the default branch above.
                if (ShellUtil.hasRootPermission()) {
                    ShellUtil.execCommand("pm unblock " + appInfo2.packageName, true);
                    ShellUtil.execCommand("pm enable " + appInfo2.packageName, true);
                    AppActionListener listener2 = holder;
                    listener2.appManagerActivity.hostActivity.runOnUiThread(new AppTaskRunnable(listener2, appInfo2, 4));
                }
                break;
            case 3:                                                                                 //保存应用图标
                AppActionListener listener3 = holder;
                UiActionRunnable runnable2;
                AppManagerActivity activity3 = listener3.appManagerActivity;
                Context context = activity3.hostActivity;
                PackageManager packageManager2 = context.getPackageManager();
                AppInfo appInfo1 = this.appInfo;
                Bitmap bitmap1 = MediaFileUtil.getAppIconBitmap(packageManager2, appInfo1.packageName);
                // The file name is built from the label plus an underscore, then versionName and
                // the .png extension. It is saved through MediaSaver with woodbox as the last
                // argument.
                String name = HashUtils.buildName(new StringBuilder().append(appInfo1.label).append("_"), appInfo1.versionName, ".png");
                Uri uri1 = MediaSaver.INSTANCE.saveBitmap(bitmap1, context, name, "woodbox");
                // Type 20 hands the saved image's Uri to the UI thread.
                runnable2 = new UiActionRunnable(listener3, 20, uri1);
                activity3.runOnUiThread(runnable2);
                break;
        }
    }
}
