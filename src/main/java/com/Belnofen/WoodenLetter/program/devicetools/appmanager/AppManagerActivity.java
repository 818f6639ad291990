package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.app.share.ShareHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.SearchHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import navigator.TabNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.adapter.ListPagerAdapter;
import app.adapter.SelectableAdapter;
import app.ui.SearchBarClickListener;
import cn.lanrofen.view.MyRecyclerView;
import cn.lanrofen.view.SearchBar;

import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController;

/**
 * The app manager: installed user and system apps, apps frozen here, and APK files on storage,
 * one list a page. A row opens its action sheet (AppViewHolder); the toolbar sorts and starts
 * multi-choice, whose batch bar uninstalls, deletes APKs or freezes the chosen rows.
 */
public class AppManagerActivity extends BaseActivity {
    /** The page shown: 0 user apps, 1 system apps, 2 frozen apps, 3 APK files. */
    public static int pageId;

    public BaseActivity hostActivity = this;
    /** Packages frozen from this screen; kept in the "app_manager" preferences. */
    public ArrayList<String> frozenPackages = new ArrayList<>();
    public AppListAdapter userAdapter;
    public AppListAdapter systemAdapter;
    public AppListAdapter frozenAdapter;
    public AppListAdapter packageAdapter;
    /** The list in multi-choice, or null outside it. */
    public SelectableAdapter selectionAdapter;
    public boolean selectionMode;
    public ViewPager viewPager;
    /** The batch bar shown in multi-choice. */
    public View overlayView;
    public FloatingActionButton freezeFab;
    public DispatchCallback selectionCallback;
    public final ArrayList<RecyclerView> lists = new ArrayList<>();
    /** Row of an uninstall that waits for its result; 520 when none waits. */
    public int uninstallPosition = 520;
    /** The list holding that row. */
    public AppListAdapter uninstallListener;
    /** The search page over the lists: its prompt (the number of apps, faded out once a search shows results) and its results. */
    public FrameLayout searchOverlay;
    public TextView searchPromptText;
    public MyRecyclerView searchResultList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        SharedPreferences preferences = getSharedPreferences("app_manager", Context.MODE_PRIVATE);
        frozenPackages.addAll(preferences.getStringSet("frozen_packages", Collections.emptySet()));

        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.more_ivw).setOnClickListener(new ToolbarClickListener(this, 4));
        findViewById(R.id.cancelMultiChoice).setOnClickListener(new ToolbarClickListener(this, 1));
        findViewById(R.id.actionUninstall).setOnClickListener(new ToolbarClickListener(this, 2));
        findViewById(R.id.actionExtract).setOnClickListener(new ActionClickListener(this));
        overlayView = findViewById(R.id.batchBar);
        freezeFab = findViewById(R.id.actionFreeze);
        freezeFab.setOnClickListener(new ToolbarClickListener(this, 3));
        SearchBar searchBar = findViewById(R.id.searchBar);
        searchBar.setSearchBarListener(new SearchHandler(this));
        findViewById(R.id.actionSearch).setOnClickListener(new SearchBarClickListener(searchBar, 2));
        searchOverlay = findViewById(R.id.searchPage);
        searchPromptText = findViewById(R.id.searchBlankPmtTvw);
        searchResultList = findViewById(R.id.searchRecVw);

        selectionCallback = new DispatchCallback(30, this);
        AppManagerMenuListener menuListener = new AppManagerMenuListener(this);
        userAdapter = newAdapter(menuListener);
        systemAdapter = newAdapter(menuListener);
        frozenAdapter = newAdapter(menuListener);
        packageAdapter = newAdapter(menuListener);
        ArrayList<View> pages = new ArrayList<>();
        for (AppListAdapter adapter : new AppListAdapter[]{userAdapter, systemAdapter, frozenAdapter, packageAdapter}) {
            View page = getLayoutInflater().inflate(R.layout.page_app_list, null, false);
            RecyclerView list = page.findViewById(R.id.recycler_view);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            lists.add(list);
            pages.add(page);
        }
        viewPager = findViewById(R.id.appListPager);
        viewPager.setAdapter(new ListPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageId = position;
            }
        });
        pageId = 0;
        ArrayList<String> titles = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.app_manager_pages)) {
            titles.add(title);
        }
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        TabNavigator navigator = new TabNavigator(this);
        navigator.setAdapter(new IndicatorAdapter(this, titles));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        reloadApps();
    }

    private AppListAdapter newAdapter(AppManagerMenuListener menuListener) {
        AppListAdapter adapter = new AppListAdapter(this, this);
        adapter.menuListener = menuListener;
        adapter.activityAdapter = selectionCallback;
        return adapter;
    }

    /** Lists the apps and APK files again, off the UI thread; each page shows its spinner meanwhile. */
    public void reloadApps() {
        for (RecyclerView list : lists) {
            ((ViewGroup) list.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
        }
        new Thread(() -> {
            PackageManager manager = getPackageManager();
            ArrayList<AppInfo> user = new ArrayList<>();
            ArrayList<AppInfo> system = new ArrayList<>();
            ArrayList<AppInfo> frozen = new ArrayList<>();
            for (PackageInfo info : manager.getInstalledPackages(0)) {
                if (info.applicationInfo == null) continue;
                AppInfo app = AppListController.buildAppInfo(this, manager, info);
                if (frozenPackages.contains(info.packageName)) {
                    frozen.add(app);
                } else if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    system.add(app);
                } else {
                    user.add(app);
                }
            }
            ArrayList<AppInfo> apks = new ArrayList<>();
            collectApks(manager, Environment.getExternalStorageDirectory(), apks, 0);
            AppListController.sortApps(user);
            AppListController.sortApps(system);
            AppListController.sortApps(frozen);
            runOnUiThread(() -> {
                if (isDestroyed()) return;
                showItems(0, userAdapter, user);
                showItems(1, systemAdapter, system);
                showItems(2, frozenAdapter, frozen);
                showItems(3, packageAdapter, apks);
            });
        }).start();
    }

    private void showItems(int page, AppListAdapter adapter, ArrayList<AppInfo> items) {
        ViewGroup parent = (ViewGroup) lists.get(page).getParent();
        ((ProgressBar) parent.getChildAt(1)).setVisibility(View.GONE);
        parent.getChildAt(2).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(items);
    }

    /** An APK row keeps its file path in sizeText, which deletion uses, and in summary, which the row shows. */
    private void collectApks(PackageManager manager, File directory, List<AppInfo> apks, int depth) {
        File[] files = directory.listFiles();
        if (files == null || depth > 8) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectApks(manager, file, apks, depth + 1);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                PackageInfo info = manager.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                AppInfo app = new AppInfo();
                if (info != null && info.applicationInfo != null) {
                    info.applicationInfo.sourceDir = file.getAbsolutePath();
                    info.applicationInfo.publicSourceDir = file.getAbsolutePath();
                    app.label = info.applicationInfo.loadLabel(manager).toString();
                    app.packageName = info.packageName;
                    app.versionName = info.versionName;
                    app.icon = info.applicationInfo.loadIcon(manager);
                } else {
                    app.label = file.getName();
                    app.packageName = "";
                    app.versionName = "";
                }
                app.sizeText = file.getAbsolutePath();
                app.summary = app.sizeText;
                app.size = file.length();
                app.installTime = file.lastModified();
                apks.add(app);
            }
        }
    }

    /** Redraws every list and stores the frozen packages. */
    public void refreshAdapters() {
        getSharedPreferences("app_manager", Context.MODE_PRIVATE).edit()
                .putStringSet("frozen_packages", new HashSet<>(frozenPackages)).apply();
        userAdapter.notifyDataSetChanged();
        systemAdapter.notifyDataSetChanged();
        frozenAdapter.notifyDataSetChanged();
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * The app's details in a sheet: package, version, size, install time and, for an APK, its path;
     * a FileReadThread adds its APK's MD5 below them once read. An APK row keeps its file's path in
     * sizeText; an installed app's APK is its sourceDir.
     */
    public void showAppInfo(AppInfo appInfo, String kind) {
        BottomActionDialog dialog = new BottomActionDialog(this);
        dialog.setTitleText(appInfo.label);
        StringBuilder text = new StringBuilder();
        text.append(getString(R.string.app_info_package, appInfo.packageName)).append('\n')
                .append(getString(R.string.app_info_version, appInfo.versionName)).append('\n')
                .append(getString(R.string.app_info_size, Formatter.formatFileSize(this, appInfo.size))).append('\n')
                .append(getString(R.string.app_info_time, DateFormat.format("yyyy-MM-dd HH:mm", appInfo.installTime)));
        if ("APK".equals(kind)) {
            text.append('\n').append(appInfo.sizeText);
        }
        dialog.setMessage(text.toString());
        ArrayList<Object> rows = new ArrayList<>();
        app.adapter.SimpleInfoAdapter adapter = new app.adapter.SimpleInfoAdapter();
        adapter.setNewInstance(rows);
        dialog.setRecyclerAdapter(adapter);
        dialog.getRecyclerView().setPaddingRelative(dialog.messageView.getPaddingStart(), 0, dialog.messageView.getPaddingEnd(), 0);
        FileReadThread md5 = new FileReadThread(this, rows, adapter);
        md5.path = appInfo.sizeText;
        if (md5.path == null) {
            try {
                md5.path = getPackageManager().getApplicationInfo(appInfo.packageName, 0).sourceDir;
            } catch (PackageManager.NameNotFoundException e) {
                md5.path = "";
            }
        }
        md5.start();
        dialog.show();
    }

    /** Shares the app's APK file (kind "APK") through the share sheet. */
    public void shareApp(model.AppInfo appInfo, String kind) {
        ShareHelper share = new ShareHelper(this);
        share.shareTarget = new File(appInfo.getApkPath());
        share.mimeType = "application/vnd.android.package-archive";
        share.shareContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the system's uninstall screen: the row goes when its package is gone.
        if (uninstallPosition != 520 && uninstallListener != null) {
            int position = uninstallPosition;
            uninstallPosition = 520;
            if (position >= 0 && position < uninstallListener.items.size()) {
                AppInfo info = (AppInfo) uninstallListener.items.get(position);
                try {
                    getPackageManager().getPackageInfo(info.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    uninstallListener.remove(position);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves multi-choice first.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectionMode && selectionAdapter != null) {
            selectionAdapter.closeChoice();
            selectionMode = false;
            selectionAdapter = null;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        getSharedPreferences("app_manager", Context.MODE_PRIVATE).edit()
                .putStringSet("frozen_packages", new HashSet<>(frozenPackages)).apply();
        super.onDestroy();
    }
}
