/*
 * Loads app entries on a background thread and hands them to a RecyclerView adapter on the UI
 * thread. Loading starts inside the constructor reached through Builder.build(). Mode 3 scans
 * storage for .apk files, and the other modes read installed packages: 0 for non-system apps, 1
 * for system apps, 2 for a package-name list stored on the RecyclerView. createAppInfo turns each
 * PackageInfo into an AppInfo. When loading ends, the loader hides the ProgressBar next to the
 * list and gives the list to the adapter.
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

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.list.BaseListAdapter;

import model.AppInfo;

import shell.ShellUtils;

import app.pinyin.PinyinConverter;

import files.FileUtils2;

public class AppInfoLoader {
    private final int mode;
    private final RecyclerView recyclerView;
    private final BaseActivity context;
    private ArrayList<AppInfo> apps;

    private AppInfoLoader(Builder builder) {
        this.mode = builder.mode;
        this.context = builder.context;
        this.recyclerView = builder.recyclerView;
        apps = new ArrayList<>();
        // The thread starts before the constructor returns, so setRecyclerView and setMode must be
        // called on the Builder before build(). Any mode other than 3 goes to InstalledAppsLoader,
        // and a mode outside 0–2 there yields an empty list.
        Thread loader = mode == 3 ? new ApkFilesLoader() : new InstalledAppsLoader();
        loader.start();
    }

    /**
     * Reads package metadata straight from an archive file, returning null when it cannot be
     * parsed. The path is trimmed because it comes from shell output split on newlines. sourceDir
     * and publicSourceDir are pointed at the archive so createAppInfo measures that file.
     */
    public static AppInfo createApkInfo(Context context, PackageManager packageManager, String apkPath) {
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath.trim(), PackageManager.GET_ACTIVITIES);
        if (archiveInfo != null && archiveInfo.applicationInfo != null) {
            archiveInfo.applicationInfo.sourceDir = apkPath.trim();
            archiveInfo.applicationInfo.publicSourceDir = apkPath.trim();
        }
        return createAppInfo(context, packageManager, archiveInfo);
    }

    static AppInfo createAppInfo(Context context, PackageManager packageManager, PackageInfo packageInfo) {
        // A null PackageInfo gives a null result, which the APK scan uses to drop files it cannot
        // parse.
        if (packageInfo == null) return null;
        AppInfo appInfo = new AppInfo();
        appInfo.setIcon(packageManager.getApplicationIcon(packageInfo.applicationInfo));
        appInfo.setLabel(packageInfo.applicationInfo.loadLabel(packageManager).toString());
        appInfo.setVersionName(packageInfo.versionName);
        appInfo.setPackageName(packageInfo.packageName);
        // Size and formatted size are set only when the source file exists; otherwise they keep
        // AppInfo's defaults.
        File file = new File(packageInfo.applicationInfo.sourceDir);
        if (file.exists()) {
            long size = file.length();
            appInfo.setFormattedSize(Formatter.formatFileSize(context, size));
            appInfo.setSize(size);
        }
        appInfo.setInstallTime(packageInfo.firstInstallTime);
        return appInfo;
    }

    /**
     * Sorts in place and returns the same list instance. The app_manager_sort preference picks the
     * order: 0 (the default) by name, 1 by size ascending, 2 by install time with the newest
     * first. Any other value leaves the order unchanged.
     */
    static List<AppInfo> sortApps(BaseActivity context, List<AppInfo> list) {
        if (list.size() == 0) return list;
        switch (BaseActivity.getShareData("app_manager_sort", 0)) {
            case 0:
                Collections.sort(list, (a, b) -> compareByName(a, b));
                break;
            case 1:
                Collections.sort(list, (a, b) -> compareBySize(a, b));
                break;
            case 2:
                Collections.sort(list, (a, b) -> compareByDate(a, b));
                break;
        }
        return list;
    }

    private static int compareByName(AppInfo a, AppInfo b) {
        // Only the pinyin of each label's first character is compared, so two labels starting with
        // the same sound compare equal whatever follows. An empty label compares as the empty
        // string, which sorts before any non-empty pinyin.
        String aChar = a.getLabel().length() == 0 ? a.getLabel() : PinyinConverter.toPinyin(a.getLabel().charAt(0));
        String bChar = b.getLabel().length() == 0 ? b.getLabel() : PinyinConverter.toPinyin(b.getLabel().charAt(0));
        return aChar.compareTo(bChar);
    }

    private static int compareBySize(AppInfo a, AppInfo b) {
        return Long.compare(a.getSize(), b.getSize());
    }

    private static int compareByDate(AppInfo a, AppInfo b) {
        // The arguments are swapped so later times come first: with a=200 and b=100 the result is
        // negative, so a is placed first.
        return Long.compare(b.getInstallTime(), a.getInstallTime());
    }

    /**
     * Mode defaults to 0 (non-system installed apps) when setMode is not called.
     */
    static class Builder {
        private final BaseActivity context;
        private RecyclerView recyclerView;
        private int mode;

        public Builder(BaseActivity activity) {
            context = activity;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public AppInfoLoader build() {
            return new AppInfoLoader(this);
        }
    }

    private class ApkFilesLoader extends Thread {
        @Override
        public void run() {
            // Runs find over the storage root through the shell and splits its output on newlines,
            // giving one candidate path per line.
            String[] files = ShellUtils.execCommand(String.format("find %s -name *.apk", FileUtils2.rootPath + File.separatorChar), false, "\n").output.split("\n");
            PackageManager packageManager = context.getPackageManager();
            // This is a local list, not the shared apps field, and it never goes through sortApps,
            // so APK results keep the order find printed them.
            List<AppInfo> apps = new ArrayList<>();
            for (String file : files) {
                AppInfo app = createApkInfo(context, packageManager, file);
                if (app != null) {
                    app.setApkPath(file);
                    apps.add(app);
                }
            }
            // The adapter may only be touched on the UI thread, so the finished list is posted
            // there.
            context.runOnUiThread(() -> updateUi(apps));
            super.run();
        }

        private void updateUi(List list) {
            // Assumes the RecyclerView's parent holds a ProgressBar at child index 1; the same
            // layout rule applies to InstalledAppsLoader.
            ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
            ProgressBar progressBar = (ProgressBar) viewGroup.getChildAt(1);
            progressBar.setVisibility(View.GONE);
            ((BaseListAdapter) recyclerView.getAdapter()).setItems(list);
        }
    }

    /**
     * Appends into the outer apps field rather than a local list. Modes 0 and 1 split installed
     * packages on the FLAG_SYSTEM bit.
     */
    class InstalledAppsLoader extends Thread {
        private PackageManager packageManager;

        @Override
        public void run() {
            packageManager = context.getPackageManager();
            if (mode == 0) {
                List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
                for (PackageInfo packageInfo : packageInfoList) {
                    // A clear FLAG_SYSTEM bit marks a package that is not part of the system
                    // image.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        apps.add(createAppInfo(context, packageManager, packageInfo));
                    }
                }
            } else if (mode == 1) {
                List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
                for (PackageInfo packageInfo : packageInfoList) {
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        apps.add(createAppInfo(context, packageManager, packageInfo));
                    }
                }
            } else if (mode == 2) {
                // Mode 2 expects an ArrayList of package names stored on the RecyclerView under
                // R.id.tag_key before build(). Names that are no longer installed are logged and
                // skipped.
                ArrayList<String> packageNames = (ArrayList) recyclerView.getTag(R.id.tag_key);
                for (String packageName : packageNames) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = packageManager.getPackageInfo(packageName, 0);
                        apps.add(createAppInfo(context, packageManager, packageInfo));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // sortApps sorts in place and returns the list it was given, so the cast back to
            // ArrayList holds.
            apps = (ArrayList<AppInfo>) sortApps(context, apps);
            // The lambda reads the apps field when it runs on the UI thread, after sorting has
            // finished.
            context.runOnUiThread(() -> updateUi());
            System.gc();
            super.run();
        }

        private void updateUi() {
            ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
            ProgressBar progressBar = (ProgressBar) viewGroup.getChildAt(1);
            progressBar.setVisibility(View.GONE);
            ((SelectableAppAdapter) recyclerView.getAdapter()).setItems(apps);
        }
    }
}
