/*
 * Background worker whose mode selects one of three jobs. It can fetch and parse server info and
 * post the result to a Handler, build a sorted list of installed apps for an AppListController, or
 * export app icons as PNG images while a dialog shows progress. The work runs on this thread, and
 * every UI effect is posted as a runnable to a Handler or to the activity's UI thread. payload
 * carries the input, and target carries the Handler, PackageManager or dialog, depending on mode.
 */
package com.Belnofen.WoodenLetter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.capture.DispatchRunnable;
import holder.TypedHolder;
import app.livedata.MediaSaver;
import app.util.MediaFileUtil;

import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder;
import com.Belnofen.WoodenLetter.app.dialog.ProgressUpdateRunnable;
import com.Belnofen.WoodenLetter.model.MainDataModel;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.compat.AndroidCompatHelper;

public final class TaskThread extends Thread {
    public static final int DEFAULT_MODE = 0;
    public final int mode;
    public final Object payload;
    /**
     * Not final: mode 0 reads it as a Handler, so a caller must assign it before start, and mode 1
     * overwrites it with the PackageManager.
     */
    public Object target;

    public TaskThread(TypedHolder holder, ProgressDialogHolder dialog) {
        // Mode 2 matches no case and runs the default branch, the icon export.
        this.mode = 2;
        payload = holder;
        this.target = dialog;
    }

    public TaskThread(int mode, Object payload) {
        //0、初始化  1、加载应用列表  2、导出应用图标
        super();
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Handler handler = (Handler) this.target;
                try {
                    String content = AndroidCompatHelper.fetchServerInfo().body;
                    try {
                        MainDataModel main = new Gson().fromJson(content, MainDataModel.class);
                        // A null or unparsable model throws here and the inner catch swallows it,
                        // so only a response with code 0 posts the model to the UI.
                        if (main.getCode() == 0) {
                            handler.post(new UiActionRunnable(this, 1, main));
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Posted in finally, so it runs after a success, a parse failure or a failed
                    // fetch alike.
                    handler.post(new DispatchRunnable(25, this));
                }
                break;
            case 1:
                AppListController host = (AppListController) payload;
                BaseActivity activity = (BaseActivity) host.items;
                PackageManager pm = activity.getPackageManager();
                target = pm;
                // offset picks the source: 0 keeps user apps whose FLAG_SYSTEM bit is clear, 1
                // keeps system apps, and 2 looks up package names stored under the freeze_data tag
                // of the RecyclerView. Any other value adds nothing but still sorts and posts.
                if (host.offset == 0) {
                    List<PackageInfo> packages = pm.getInstalledPackages(0);
                    for (PackageInfo packageInfo : packages) {
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            AppInfo appInfo = AppListController.buildAppInfo(activity, (PackageManager) target, packageInfo);
                            ((ArrayList) host.current).add(appInfo);
                        }
                    }
                } else if (host.offset == 1) {
                    List<PackageInfo> packages = pm.getInstalledPackages(0);
                    for (PackageInfo packageInfo : packages) {
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            AppInfo appInfo = AppListController.buildAppInfo(activity, (PackageManager) target, packageInfo);
                            ((ArrayList) host.current).add(appInfo);
                        }
                    }
                } else if (host.offset == 2) {
                    ArrayList<String> freezeString = (ArrayList<String>) ((RecyclerView) host.source).getTag(R.id.freeze_data);
                    for (String packageName : freezeString) {
                        try {
                            // A package that is no longer installed is logged and skipped, so the
                            // rest of the list still loads.
                            PackageInfo packageInfo = ((PackageManager) target).getPackageInfo(packageName, 0);
                            AppInfo appInfo = AppListController.buildAppInfo(activity, (PackageManager) target, packageInfo);
                            ((ArrayList) host.current).add(appInfo);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Results are appended to the existing host.current list, passed to sortApps and
                // assigned back before the posted UI runnable reads them.
                ArrayList appsList = (ArrayList) host.current;
                AppListController.sortApps(appsList);
                host.current = appsList;
                activity.runOnUiThread(new ActionRunnable(21, this));
                System.gc();
                break;
            default:
                ProgressDialogHolder dialog = (ProgressDialogHolder) this.target;
                TypedHolder appIcon = (TypedHolder) this.payload;
                ArrayList<AppInfo> appList = (ArrayList<AppInfo>) appIcon.data;
                AppManagerActivity activity1 = ((AppManagerActivity) appIcon.source);
                for (int i = 0; i < appList.size(); i++) {
                    AppInfo info = appList.get(i);
                    String name = info.label;
                    Context context = activity1;
                    // Each app posts a progress update with its label before saving and another
                    // runnable after, so the dialog advances once per app.
                    activity1.runOnUiThread(new ProgressUpdateRunnable(dialog, name, 1));
                    // The file name joins label and version, for example label Notes and version
                    // 1.2 give Notes_1.2.png; the icon is read and saved here on the worker
                    // thread, not on the UI thread.
                    MediaSaver.INSTANCE.saveBitmap(MediaFileUtil.getAppIconBitmap(context.getPackageManager(), info.packageName), context, info.label + "_" + info.versionName + ".png", "woodbox");
                    activity1.runOnUiThread(new ActionRunnable(25, dialog));
                }
                // Posted once after the loop, and also when the list is empty.
                activity1.runOnUiThread(new UiActionRunnable(this, 23, dialog));
                break;
        }
        // Thread.run does nothing here, because every constructor in this class leaves the
        // Thread's Runnable unset.
        super.run();
    }
}
