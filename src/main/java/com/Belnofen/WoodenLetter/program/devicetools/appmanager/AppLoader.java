/*
 * Loads app entries on a background thread and hands them to the RecyclerView's adapter. Builder
 * collects the activity, the mode and the RecyclerView, and build() constructs the loader, which
 * starts its scan at once. Mode 3 scans storage for APK files; any other mode scans installed
 * packages, and a mode outside 0 to 3 ends with an empty list. The installed scan also sorts the
 * list by the saved "app_manager_sort" setting. Either thread then hides the ProgressBar beside
 * the list and calls setItems on the UI thread. buildAppInfo fills AppInfo fields with other
 * values than their names, and the adapters and comparators read them that way.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.BaseListAdapter;
import app.pkg.AppInfo;
import app.util4.AppFileUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.pinyin.PinyinConverter;

import shell.ShellUtils;

public class AppLoader {
    private final int mode;
    private final BaseActivity activity;
    private final RecyclerView recyclerView;
    /**
     * Filled by InstalledScanThread on its own thread and read in the UI-thread refresh. It is
     * reassigned to sortApps' result, which is the same list sorted in place.
     */
    private ArrayList<AppInfo> appList;

    private AppLoader(Builder builder) {
        this.mode = Builder.getMode(builder);
        this.activity = Builder.getActivity(builder);
        this.recyclerView = Builder.getRecyclerView(builder);
        appList = new ArrayList<>();
        // mode 3 scans the storage for APK files, the others list packages
        if (mode == 3) {
            // The scan starts inside the constructor, so work begins as soon as Builder.build
            // returns, and no handle to the thread is kept.
            new ApkScanThread().start();
        } else {
            new InstalledScanThread().start();
        }
    }

    public static AppInfo loadApkInfo(Context context, PackageManager manager, String apkPath) {
        // The trimmed path is also written into sourceDir and publicSourceDir, so that the icon
        // and label lookups in buildAppInfo read resources from this file.
        PackageInfo archiveInfo = manager.getPackageArchiveInfo(apkPath.trim(), PackageManager.GET_ACTIVITIES);
        if (archiveInfo != null && archiveInfo.applicationInfo != null) {
            archiveInfo.applicationInfo.sourceDir = apkPath.trim();
            archiveInfo.applicationInfo.publicSourceDir = apkPath.trim();
        }
        // A file that cannot be parsed gives a null archiveInfo; buildAppInfo returns null for it,
        // and the scan then drops the file.
        return buildAppInfo(context, manager, archiveInfo);
    }

    static AppInfo buildAppInfo(Context context, PackageManager packageManager, PackageInfo packageArchiveInfo) {
        if (packageArchiveInfo == null) return null;

        final AppInfo info = new AppInfo();
        info.setIcon(packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo));
        info.setAppName(packageArchiveInfo.applicationInfo.loadLabel(packageManager).toString());
        // Field mapping: packageName holds the version name, apkPath the package name, versionName
        // the formatted size, installTime the size in bytes and updateTime the first-install time.
        info.setPackageName(packageArchiveInfo.versionName);
        info.setApkPath(packageArchiveInfo.packageName);
        try {
            // Size comes from the installed copy of the package. For an APK file whose package is
            // not installed, NameNotFoundException leaves both size fields unset.
            ApplicationInfo packageInfo = packageManager.getApplicationInfo(packageArchiveInfo.packageName, 0);
            File app = new File(packageInfo.sourceDir);
            if (app.exists()) {
                long size = app.length();
                info.setVersionName(Formatter.formatFileSize(context, size));
                info.setInstallTime(size);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        info.setUpdateTime(packageArchiveInfo.firstInstallTime);
        return info;
    }

    static List<AppInfo> sortApps(BaseActivity context, List<AppInfo> list) {
        // An empty list is returned as is, without reading the setting.
        if (list.size() == 0) {
            return list;
        }
        // Setting 0 sorts by name, 1 by size ascending and 2 by install time, newest first. Any
        // other value keeps the scan order.
        int currentSetting = BaseActivity.getShareData("app_manager_sort", 0);
        if (currentSetting == 0) {

            Collections.sort(list, (a, b) -> compareByName(a, b));
        } else if (currentSetting == 1) {

            Collections.sort(list, (a, b) -> compareBySize(a, b));
        } else if (currentSetting == 2) {

            Collections.sort(list, (a, b) -> compareByInstallTime(a, b));
        }
        return list;
    }

    private static int compareByName(AppInfo a, AppInfo b) {
        // Only the first character is compared, after conversion to pinyin. An empty name stays ""
        // and sorts before any non-empty key, and Collections.sort is stable, so equal keys keep
        // their scan order.
        String pinyin1 = a.getAppName().length() == 0 ? a.getAppName() : PinyinConverter.toPinyin(a.getAppName().charAt(0));
        String pinyin2 = b.getAppName().length() == 0 ? b.getAppName() : PinyinConverter.toPinyin(b.getAppName().charAt(0));
        return pinyin1.compareTo(pinyin2);
    }

    private static int compareBySize(AppInfo a, AppInfo b) {
        // installTime holds the size in bytes, so this sorts smallest first: 1,000 against 2,000
        // gives -1, and the 1,000-byte app comes first.
        return Long.compare(a.getInstallTime(), b.getInstallTime());
    }

    private static int compareByInstallTime(AppInfo a, AppInfo b) {
        // The arguments are swapped for descending order: times 100 and 200 give Long.compare(200,
        // 100) = 1, so the later install comes first.
        return Long.compare(b.getUpdateTime(), a.getUpdateTime());
    }

    static class Builder {
        private final BaseActivity activity;
        private int mode;
        private RecyclerView recyclerView;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        static BaseActivity getActivity(Builder builder) {
            return builder.activity;
        }

        static int getMode(Builder builder) {
            return builder.mode;
        }

        static RecyclerView getRecyclerView(Builder builder) {
            return builder.recyclerView;
        }

        public Builder setRecyclerView(RecyclerView r) {
            this.recyclerView = r;
            return this;
        }

        /**
         * If setMode is never called, mode stays 0 and the user-app scan runs.
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public AppLoader build() {
            return new AppLoader(this);
        }


    }

    class InstalledScanThread extends Thread {
        private PackageManager packageManager;

        @Override
        public void run() {
            packageManager = activity.getPackageManager();

            // 0: user apps, 1: system apps, 2: packages listed in the list's tag
            if (mode == 0) {
                List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                for (PackageInfo packageInfo : packages) {
                    // A clear FLAG_SYSTEM bit marks a user app; mode 1 takes the opposite set.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        appList.add(buildAppInfo(activity, packageManager, packageInfo));
                    }
                }
            } else if (mode == 1) {
                List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                for (PackageInfo packageInfo : packages) {
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        appList.add(buildAppInfo(activity, packageManager, packageInfo));
                    }
                }
            } else if (mode == 2) {
                // Package names come from the RecyclerView tag under R.id.id_tag. The tag must be
                // set before build(), or the loop throws on null.
                ArrayList<String> list = (ArrayList<String>) recyclerView.getTag(R.id.id_tag);
                for (String nowPkg : list) {
                    PackageInfo info = null;
                    try {
                        info = packageManager.getPackageInfo(nowPkg, 0);
                        appList.add(buildAppInfo(activity, packageManager, info));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            appList = (ArrayList<AppInfo>) sortApps(activity, appList);
            // Adapter updates and view changes must happen on the UI thread, so the refresh is
            // posted there after the list is complete.
            activity.runOnUiThread(() -> refreshAdapter());
            System.gc();
            super.run();
        }

        private void refreshAdapter() {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            // The ProgressBar must be the second child of the RecyclerView's parent, or this cast
            // fails.
            ProgressBar bar = (ProgressBar) parent.getChildAt(1);
            bar.setVisibility(View.GONE);
            AppAdapter adapter = (AppAdapter) recyclerView.getAdapter();
            adapter.setItems(appList);
        }
    }

    private class ApkScanThread extends Thread {
        @Override
        public void run() {
            String s = AppFileUtils.storageRoot + File.separatorChar;
            // Runs find under the storage root as a shell command and splits its output by
            // newline; every line is then tried as an APK path.
            final String[] apks = ShellUtils.execute(String.format("find %s -name *.apk", s), false,
                    "\n").output.split("\n");
            final PackageManager packageManager = activity.getPackageManager();
            final List<AppInfo> apkList = new ArrayList<>();
            for (String path : apks) {
                AppInfo appInfo = loadApkInfo(activity, packageManager, path);
                if (appInfo != null) {
                    // dataDir is reused to hold the file path, which ApkAdapter shows in a row and
                    // passes on as sizeText.
                    appInfo.setDataDir(path);
                    apkList.add(appInfo);
                }
            }
            activity.runOnUiThread(() -> refreshAdapter(apkList));
            super.run();
        }


        private void refreshAdapter(List list) {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            ProgressBar bar = (ProgressBar) parent.getChildAt(1);
            bar.setVisibility(View.GONE);
            // Unlike the installed scan, which casts to AppAdapter, this path only needs a
            // BaseListAdapter's setItems.
            BaseListAdapter adapter = (BaseListAdapter) recyclerView.getAdapter();
            adapter.setItems(list);
        }
    }
}
