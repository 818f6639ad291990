/*
 * Shows the device's apps on four pager pages (user apps, system apps, frozen apps and APK files)
 * and lets the user search, open, inspect and act on them one at a time or in batches. The set of
 * frozen package names lives in frozenPackages. It is read from a serialized file in initUI and
 * rewritten whenever it changes, on stop and on destroy. The views used in onCreate must already
 * have been assigned by initUI when onCreate's body runs, and initLists is called last so the
 * adapters it builds receive the listeners created just before it. Single-item actions go through
 * AppActionHandler. Multi-choice actions go through BatchOperation, which confirms with a dialog
 * and then does the slow work off the UI thread, posting progress back with runOnUiThread.
 */
package com.Belnofen.WoodenLetter.program.appmanager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ActionListAdapter;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.adapter.MultiChoiceAdapter;
import com.Belnofen.WoodenLetter.adapter.ViewPagerAdapter;
import com.Belnofen.WoodenLetter.helper.ItemListBuilder;
import com.Belnofen.WoodenLetter.program.install.AppInstaller;
import com.Belnofen.WoodenLetter.program.install.RootHelper;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.ui.dialog.ProgressDialog2;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.util.SearchFilter;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;
import com.Belnofen.WoodenLetter.view.MyRecyclerView;
import com.Belnofen.WoodenLetter.view.SearchBar;
import com.litesuits.common.utils.BitmapUtil;
import com.litesuits.common.utils.PackageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

public class AppManagerActivity extends BaseActivity {
    /**
     * Destination folders for extracted APK copies and icon PNGs. They are resolved once when the
     * activity object is built, and extractFiles picks between them by action code.
     */
    File apkDir = FileUtil.getExternalDir("extract_apk");
    File iconDir = FileUtil.getExternalDir("extract_icon");
    // 520 means that no uninstall is waiting for its result
    int uninstallPosition = 520;
    ApkAdapter apkAdapter;
    private ImageView freezeAction;
    private ImageView uninstallAction;
    /**
     * Package names of frozen apps. initUI loads it and saveFreezeList writes it. The frozen
     * list's RecyclerView also carries it as a tag, so changes made here and there go to the same
     * list object.
     */
    ArrayList<String> frozenPackages;
    /**
     * One listener shared by the user, system, frozen and search adapters; which branch runs
     * depends on the adapter passed in.
     */
    private AppListAdapter.OnItemMoreListener itemMoreListener;
    private MyRecyclerView searchRecyclerView;
    private TextView searchBlankPrompt;
    private FrameLayout searchPage;
    private ConstraintLayout batchBar;
    private SearchBar searchBar;
    private ViewPager pager;
    private MyRecyclerView frozenRecyclerView;
    private MyRecyclerView userRecyclerView;
    private MyRecyclerView systemRecyclerView;
    private RecyclerView apkRecyclerView;
    /**
     * Must be non-null whenever uninstallPosition differs from 520, because onResume reads its
     * item at that position.
     */
    AppListAdapter uninstallAdapter;
    AppListAdapter systemAdapter;
    AppListAdapter userAdapter;
    AppListAdapter frozenAdapter;
    boolean needsRefresh;
    /**
     * The adapter currently in multi-choice mode, or null; every batch-bar and menu action returns
     * early while it is null.
     */
    MultiChoiceAdapter multiChoiceAdapter;
    private MultiChoiceAdapter.MultiChoiceListener multiChoiceListener;
    private boolean inMultiChoice;
    /**
     * Set on the first visit to the APK page so the APK list is loaded only once per activity
     * instance.
     */
    private boolean hasShownApkHint;
    /**
     * Used inside anonymous classes, where this would mean the inner object rather than the
     * activity.
     */
    AppManagerActivity activity = this;

    @Override
    protected void onDestroy() {
        // Writes the frozen list a last time so changes made after the latest onStop are not lost.
        saveFreezeList();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: close the search bar first, then clear checked items, then
        // leave multi-choice. With items checked, two presses are needed to leave multi-choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchBar.isOpened()) {
                searchBar.close();
                return true;
            } else if (inMultiChoice) {
                if (multiChoiceAdapter.hasChecked()) {
                    multiChoiceAdapter.clearChecked();
                } else {
                    multiChoiceAdapter.exitMultiChoice();
                    inMultiChoice = false;
                    multiChoiceAdapter = null;
                }
                return true;
            }

        }
        // Any other key, or Back with no search and no multi-choice, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // No uninstall is pending, so the normal resume is all that is needed.
        if (uninstallPosition == 520) {
            super.onResume();
            return;
        }
        String packageName = uninstallAdapter.getData(uninstallPosition).getPackageName();
        // The result of the uninstall is judged only by whether the package is still installed
        // when the activity comes back into view.
        if (!PackageUtil.isInsatalled(activity, packageName)) {
            activity.snackBar(R.string.uninstall_succeeded);
            uninstallAdapter.remove(uninstallPosition);
            // The package is also dropped from the frozen list, so a removed app is not saved as
            // frozen and the frozen page is redrawn.
            frozenPackages.remove(packageName);
            saveFreezeList();
            frozenAdapter.notifyDataSetChanged();
        } else {
            activity.snackBar(R.string.uninstall_failed);
        }
        // Reset so later resumes do not check the same position again.
        uninstallPosition = 520;
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Saving on stop covers the case where the process is ended without onDestroy being
        // called.
        saveFreezeList();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // batchBar is read here, so initUI must have assigned it before this point.
        ImageView cancelMultiChoice = batchBar.findViewById(R.id.cancelMultiChoice);

        // Same effect as Back with nothing checked, but it also leaves multi-choice when items are
        // checked.
        cancelMultiChoice.setOnClickListener(v -> {
            if (inMultiChoice) {
                multiChoiceAdapter.exitMultiChoice();
                inMultiChoice = false;
                multiChoiceAdapter = null;
            }
        });
        searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {
            @Override
            public void onSearch(String key) {
                // The hint text fades out on the first search only; once its alpha reaches 0,
                // later searches skip the animation.
                if (searchBlankPrompt.getAlpha() != 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(searchBlankPrompt, "alpha", 1, 0);
                    animator.setDuration(800);
                    animator.start();
                }
                // Only the user and system lists are searched, so entries that exist only on the
                // frozen or APK page never appear in the results.
                ArrayList<AppItem> appItems = new ArrayList<>();
                appItems.addAll(userAdapter.getData());
                appItems.addAll(systemAdapter.getData());
                // Matching is done against the app's display name, not its package name.
                SearchFilter<AppItem> searchFilter = new SearchFilter<AppItem>(appItems, key) {
                    @Override
                    public String getSearchText(AppItem item) {
                        return item.getName();
                    }
                };
                List<AppItem> data = searchFilter.filter();
                // Each search builds a fresh adapter. It shares itemMoreListener, so a result
                // opens the same action dialog, but it gets no multi-choice listener.
                AppListAdapter searchAdapter = new AppListAdapter(activity, data);
                searchAdapter.setOnItemMoreListener(itemMoreListener);
                RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                itemAnimator.a(500);
                itemAnimator.b(500);
                searchRecyclerView.setItemAnimator(itemAnimator);
                searchRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                searchRecyclerView.setAdapter(searchAdapter);
            }

            @Override
            public void onOpen() {
                // An empty listener makes the search page clickable, so taps on it are consumed
                // instead of reaching the pager underneath.
                searchPage.setOnClickListener(v -> {
                });
                searchPage.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(searchPage, "alpha", 0, 1);
                animator.setDuration(800);
                animator.start();
                // The prompt shows how many apps can be searched, the sum of the user and system
                // counts.
                searchBlankPrompt.setText(activity.getString(R.string.app_search_prompt, userAdapter.getItemCount() + systemAdapter.getItemCount()));
            }

            @Override
            public void onClose() {
                // Empties the previous results so they are not shown again the next time the page
                // opens.
                if (searchRecyclerView.getAdapter() != null) {
                    searchRecyclerView.getAdapter().clear();
                    searchRecyclerView.getAdapter().notifyDataSetChanged();
                }
                searchPage.setOnClickListener(null);
                ObjectAnimator animator = ObjectAnimator.ofFloat(searchPage, "alpha", 1, 0);
                animator.setDuration(800);
                animator.start();
                // Hiding waits 800 ms, the length of the fade; hiding at once would cut the
                // animation off.
                searchPage.postDelayed(() -> searchPage.setVisibility(View.GONE), 800);
            }
        });
        // Tapping an item on the frozen page thaws it if needed and launches it, on a worker
        // thread. Items in any other list open a dialog of actions instead.
        itemMoreListener = (listAdapter, data, item, position) -> {
            if (listAdapter.equals(frozenAdapter))
                new Thread(() -> {
                    // The thaw happens only while the package is still listed as frozen; the app
                    // is launched either way.
                    if (frozenPackages.contains(item.getPackageName())) {
                        AppFreezer.thaw(item);
                        // The adapter and frozenPackages are changed on the UI thread because the
                        // lists read them there.
                        activity.runOnUiThread(() -> {
                            frozenAdapter.remove(item);
                            frozenPackages.remove(item.getPackageName());
                            saveFreezeList();
                        });
                    }
                    activity.runOnUiThread(() -> PackageUtil.startAppByPackageName(activity, item.getPackageName()));
                }).start();
            else {
                ItemListBuilder<List<Object>> itemListBuilder = new ItemListBuilder<>();
                itemListBuilder.setKeys("icon", "text");
                itemListBuilder.addItem(R.drawable.ic_open_in_new_light_gray_24dp, R.string.open_app);
                itemListBuilder.addItem(R.drawable.ic_delete_white_24dp, R.string.uninstall_app);
                itemListBuilder.addItem(R.drawable.ic_broom, R.string.clear_data);
                itemListBuilder.addItem(R.drawable.ic_share_black_24dp, R.string.share_app);
                // The freeze entry turns into a thaw entry, with its own icon, when the package is
                // already frozen.
                boolean isFrozen = frozenPackages.contains(item.getPackageName());
                itemListBuilder.addItem(isFrozen ? R.drawable.ic_wb_sunny_white_24dp : R.drawable.ic_ac_unit_white_24dp,
                        isFrozen ? R.string.thaw_app : R.string.freeze_app);
                // Converting to a system app is offered only when the package is in the user list,
                // checked against the item in the adapter that fired the event.
                if (userAdapter.containsPackage(((AppItem) data.get(position)).getPackageName()))
                    itemListBuilder.addItem(R.drawable.ic_memory_light_gray_24dp, R.string.convert_to_system_app);
                itemListBuilder.addItem(R.drawable.ic_assignment_white_24dp, R.string.app_details);
                itemListBuilder.addItem(R.drawable.ic_bubble_chart_gay_24dp, R.string.app_info);
                itemListBuilder.addItem(R.drawable.ic_unarchive_gay_24dp, R.string.extract_apk);
                itemListBuilder.addItem(R.drawable.ic_near_me_gay_24dp, R.string.extract_icon);
                List<List<Object>> actions = itemListBuilder.build();
                ActionListAdapter actionListAdapter = new ActionListAdapter(activity, actions);
                actionListAdapter.setTextColor(activity.getResources().getColor(R.color.gray));
                actionListAdapter.setTextSize(16);
                // Inside a lambda, this is still the activity, so the dialog and handler are bound
                // to it.
                BaseDialog dialog = new BaseDialog(this);
                dialog.setAdapter(actionListAdapter);
                dialog.setTitleText(item.getName());
                dialog.removeButtons();
                dialog.setIconVisible(true);
                dialog.setIconSize(40);
                dialog.setIcon(item.getIcon());
                dialog.show();
                // AppActionHandler gets the dialog, the source adapter and the position, so it can
                // act on the item and close the dialog.
                actionListAdapter.setOnActionListener(new AppActionHandler(this, item, listAdapter, position, dialog));
            }
        };
        // Keeps multi-choice limited to one list at a time and shows or hides the batch bar to
        // match.
        multiChoiceListener = new MultiChoiceAdapter.MultiChoiceListener() {
            @Override
            public void onMultiChoiceStart(MultiChoiceAdapter adapter, int position) {
                // All four adapters are switched off first, then only the one starting is switched
                // back on, so no other list can enter multi-choice at the same time.
                systemAdapter.setMultiChoiceEnabled(false);
                frozenAdapter.setMultiChoiceEnabled(false);
                userAdapter.setMultiChoiceEnabled(false);
                apkAdapter.setMultiChoiceEnabled(false);
                adapter.setMultiChoiceEnabled(true);
                // The batch freeze button shows a thaw icon on the frozen page, is hidden on the
                // APK page and shows a freeze icon elsewhere; toggleFreeze picks the direction the
                // same way.
                if (adapter.equals(frozenAdapter)) {
                    freezeAction.setVisibility(View.VISIBLE);
                    freezeAction.setImageResource(R.drawable.ic_wb_sunny_white_24dp);
                } else if (adapter.equals(apkAdapter))
                    freezeAction.setVisibility(View.GONE);
                else {
                    freezeAction.setVisibility(View.VISIBLE);
                    freezeAction.setImageResource(R.drawable.ic_ac_unit_white_24dp);
                }
                inMultiChoice = true;
                multiChoiceAdapter = adapter;
                batchBar.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(batchBar, "alpha", 0, 1);
                animator.setDuration(660);
                animator.start();
            }

            @Override
            public void onItemUnchecked(MultiChoiceAdapter adapter, int position) {

            }

            @Override
            public void onItemChecked(MultiChoiceAdapter adapter, int positions) {

            }

            @Override
            public void onMultiChoiceExit(MultiChoiceAdapter adapter) {
                // multiChoiceAdapter is not cleared here; the callers that end multi-choice set it
                // to null themselves.
                systemAdapter.setMultiChoiceEnabled(true);
                userAdapter.setMultiChoiceEnabled(true);
                frozenAdapter.setMultiChoiceEnabled(true);
                apkAdapter.setMultiChoiceEnabled(true);
                inMultiChoice = false;
                ObjectAnimator animator = ObjectAnimator.ofFloat(batchBar, "alpha", 1, 0);
                animator.setDuration(660);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The bar is set to GONE only after the fade ends, so it stays visible
                        // while fading but stops taking touches afterwards.
                        batchBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        };
        // On the APK page the checked files are deleted; on any app page the checked packages are
        // uninstalled.
        uninstallAction.setOnClickListener((v) -> {
            if (multiChoiceAdapter == null)
                return;
            List<AppItem> apps = multiChoiceAdapter.getCheckedItems();
            // With nothing checked, a toast is shown and nothing is started.
            if (apps.isEmpty()) {
                toast(R.string.not_choice);
                return;
            }
            if (!multiChoiceAdapter.equals(apkAdapter))
                new BatchOperation(apps).batchUninstall();
            else
                new BatchOperation(apps).deleteApps();
        });
        // toggleFreeze reads multiChoiceAdapter to decide between freezing and thawing.
        freezeAction.setOnClickListener(v -> {
            if (multiChoiceAdapter == null)
                return;
            if (multiChoiceAdapter.hasChecked())
                new BatchOperation(multiChoiceAdapter.getCheckedItems()).toggleFreeze();
            else
                toast(R.string.not_choice);
        });
        // The entries in the overflow menu depend on the page. The APK page gets install, install
        // as system app and extract icon. The app pages get extract APK, extract icon and convert
        // to system app.
        ImageView action = findViewById(R.id.more_ivw);
        action.setOnClickListener(new View.OnClickListener() {
            private PopupMenu popupMenu;

            @Override
            public void onClick(View view) {
                if (multiChoiceAdapter == null)
                    return;
                List<AppItem> apps = multiChoiceAdapter.getCheckedItems();
                popupMenu = new PopupMenu(activity, view);
                Menu menu = popupMenu.getMenu();
                if (multiChoiceAdapter.equals(apkAdapter)) {
                    menu.add(activity.getString(R.string.install_app));
                    menu.add(activity.getString(R.string.install_to_system_app));
                } else {
                    menu.add(activity.getString(R.string.extract_apk));
                    menu.add(activity.getString(R.string.extract_icon));
                }
                menu.add(activity.getString(multiChoiceAdapter.equals(apkAdapter) ? R.string.extract_icon : R.string.convert_to_system_app));
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (apps.isEmpty()) {
                        toast(R.string.not_choice);
                        return true;
                    }
                    // Actions are matched by comparing the clicked title with string resources, so
                    // these menu titles must stay distinct from each other.
                    String title = item.getTitle().toString();
                    BatchOperation operation = new BatchOperation(apps);
                    if (title.equals(activity.getString(R.string.extract_icon)))
                        operation.extractFiles(operation.EXTRACT_ICON);
                    else if (title.equals(activity.getString(R.string.extract_apk)))
                        operation.extractFiles(operation.EXTRACT_APK);
                    else if (title.equals(activity.getString(R.string.convert_to_system_app)))
                        operation.convertToSystemApp();
                    else if (title.equals(activity.getString(R.string.install_app))){
                        operation.batchInstall();
                    }else if (title.equals(activity.getString(R.string.install_to_system_app))){
                        operation.batchInstallToSystem();
                    }


                    return false;
                });
                popupMenu.show();
            }
        });
        // Must come after the listeners above are assigned; called earlier, the adapters would
        // receive null listeners.
        initLists();
    }

    /**
     * Reads the ArrayList serialized by saveFreezeList. On the first run the file does not exist,
     * the FileNotFoundException is caught as an IOException and an empty list is returned. The
     * cast is unchecked, and the contents are used elsewhere as package-name strings.
     */
    public ArrayList loadFreezeList() {
        try {
            File file = new File(FileUtil.getDataDir(activity, "appmanager") + "/freezeapps");
            // Try-with-resources closes both streams even when readObject throws.
            try (FileInputStream fileIn = new FileInputStream(file);
                 ObjectInputStream in = new ObjectInputStream(fileIn)) {
                return (ArrayList) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Replaces the whole file with the current list on each call. A write failure is only logged,
     * and the in-memory list stays as it was.
     */
    final void saveFreezeList() {
        try {
            File file = new File(FileUtil.getDataDir(activity, "appmanager") + "/freezeapps");
            try (FileOutputStream fileOut = new FileOutputStream(file);
                 ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                out.writeObject(frozenPackages);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The APK adapter subclass gives each row's more button its own popup. The multi-choice
     * listener and the list setup are attached after it.
     */
    private void initApkList() {
        apkAdapter = new ApkAdapter(this) {
            @Override
            void bindMoreButton(ApkAdapter.ViewHolder holder) {
                ImageView more = holder.itemLayout.findViewById(R.id.more_ivw);
                more.setOnClickListener(new View.OnClickListener() {
                    PopupMenu popupMenu;

                    @Override
                    public void onClick(View v) {
                        // Single-item actions are refused while the APK list is in multi-choice,
                        // so the two modes don't overlap.
                        if (apkAdapter.isMultiChoiceMode()) {
                            toast(R.string.please_exit_multi_choice);
                            return;
                        }
                        AppItem appItem = (AppItem) data.get(holder.f());
                        String packageName = appItem.getPackageName();
                        popupMenu = new PopupMenu(activity, v);
                        Menu menu = popupMenu.getMenu();
                        // The install entries appear only when the package inside the APK is not
                        // already installed.
                        if (!PackageUtil.isInsatalled(activity, packageName)) {
                            menu.add(R.string.install_to_system_app);
                            menu.add(R.string.install_app);
                        }
                        menu.add(R.string.delete);
                        menu.add(R.string.view_info);
                        popupMenu.setOnMenuItemClickListener(item -> {
                            String title = item.getTitle().toString();
                            // Delete and system install reuse BatchOperation with a one-item list.
                            // A plain install runs on its own thread.
                            if (title.equals(activity.getString(R.string.delete)))
                                new BatchOperation(appItem).deleteApps();
                            else if (title.equals(activity.getString(R.string.install_to_system_app)))
                                new BatchOperation(appItem).batchInstallToSystem();
                            else if (title.equals(activity.getString(R.string.install_app)))
                                new Thread(() ->
                                        AppInstaller.install(activity, appItem.getApkPath())).start();
                            else if (title.equals(activity.getString(R.string.view_info)))
                                showPackageInfo(appItem, "APK");
                            return true;
                        });
                        popupMenu.show();
                    }
                });
            }
        };
        apkAdapter.setMultiChoiceListener(multiChoiceListener);
        // Replaces the grid layout manager set in initUI, so the APK page shows a single-column
        // list.
        apkRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        apkRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider_height, 0));
        apkRecyclerView.setAdapter(apkAdapter);
    }


    /**
     * fileType selects the source: "APP" asks the package manager about an installed package, and
     * "APK" parses the archive at the item's path. Any other value, an unknown package or an
     * unreadable archive leaves packageInfo null, and the method returns without showing anything.
     */
    public void showPackageInfo(AppItem item, String fileType) {
        ArrayList<String> infos = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            if (fileType.equals("APP"))
                packageInfo = packageManager.getPackageInfo(item.getPackageName(), 0);
            else if (fileType.equals("APK"))
                packageInfo = packageManager.getPackageArchiveInfo(item.getApkPath(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null)
            return;
        // Both times start as the text "Null" and keep it if conversion throws.
        String lastUpdateTime = "Null";
        String installTime = lastUpdateTime;
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(packageInfo.lastUpdateTime);
            lastUpdateTime = calendar.getTime().toLocaleString();
        } catch (Exception ignored) {
        }
        try {
            calendar.setTimeInMillis(packageInfo.firstInstallTime);
            installTime = calendar.getTime().toLocaleString();
        } catch (Exception ignored) {
        }
        // For an APK the path is the file itself; for an installed app it is the package's
        // sourceDir.
        String apkPath = fileType.equals("APK") ? item.getApkPath() : packageInfo.applicationInfo.sourceDir;

        infos.add(getString(R.string.application_name) + ":" + item.getName());
        infos.add(getString(R.string.package_name) + ":" + item.getPackageName());
        // The launcher is looked up by package name even for an APK file. An APK that is not
        // installed therefore gets the placeholder.
        infos.add(getString(R.string.launcher_class) + ":" + getLauncherActivity(item.getPackageName()));
        infos.add(getString(R.string.version_name) + ":" + packageInfo.versionName);
        infos.add(getString(R.string.version_code) + ":" + packageInfo.versionCode);
        // Install times and the data folder are listed only for installed apps.
        if (fileType.equals("APP")) {
            infos.add(getString(R.string.last_update_time) + ":" + lastUpdateTime);
            infos.add(getString(R.string.first_install_time) + ":" + installTime);
            infos.add(getString(R.string.data_dir) + ":" + packageInfo.applicationInfo.dataDir);
        }
        infos.add(getString(R.string.apk_dir) + apkPath);
        if (fileType.equals("APP")) {
            infos.add("UID: " + packageInfo.applicationInfo.uid);
            infos.add("Flags： " + packageInfo.applicationInfo.flags);
        }

        // The dialog is shown before its adapter is set; the rows appear once setAdapter runs.
        BaseDialog dialog = new BaseDialog(activity);
        dialog.setTitleRes(R.string.app_info)
                .setIconRes(R.drawable.ic_assignment_white_24dp);
        dialog.show();
        BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(activity, infos, R.layout.list_item_simple_text) {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.setText(R.id.text, data.get(position));
            }
        };
        // A long press copies the whole row, label and value together, to the clipboard.
        baseRecyclerAdapter.setItemActionListener(new BaseRecyclerAdapter.ItemActionListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, List data, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter adapter, List data, View view, int position) {
                AppUtil.copyToClipboard(data.get(position).toString());
                toast(R.string.copy_completed);
            }
        });
        dialog.setAdapter(baseRecyclerAdapter);
        // the MD5 of the apk file is added to the list once it has been computed
        Thread md5Thread = new Thread() {
            // The file path the worker hashes, set through withPath before start.
            String path;

            // Stores the path and returns the same thread, so it can be built, configured and
            // assigned in one expression.
            Thread withPath(String path) {
                this.path = path;
                return this;
            }

            @Override
            public void run() {
                File apkFile = new File(path);
                // A missing file simply adds no MD5 row.
                if (apkFile.exists()) {
                    String md5 = FileUtil.getMd5(new File(path));
                    // The row is added and the list redrawn on the UI thread, because the adapter
                    // reads infos there.
                    activity.runOnUiThread(() -> {
                        infos.add("MD5 :" + md5);
                        baseRecyclerAdapter.notifyDataSetChanged();
                    });
                }
            }
        }.withPath(apkPath);
        md5Thread.start();
    }

    public void showInstalledAppInfo(AppItem item) {
        showPackageInfo(item, "APP");
    }

    /**
     * Queries the activities that answer MAIN with category LAUNCHER inside pkg and reports the
     * class name of the first match. If there are no matches, iterator().next() throws, the
     * exception is caught and a fixed placeholder string is returned. With several launcher
     * activities, only the first one returned is shown.
     */
    public String getLauncherActivity(String pkg) {
        String launcherActivity = null;

        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setPackage(pkg);
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);

        ResolveInfo resolveInfo = null;
        try {
            resolveInfo = info.iterator().next();
        } catch (Exception e) {
            // the package has no launcher activity
        }
        if (resolveInfo != null) {
            launcherActivity = resolveInfo.activityInfo.name;
        }
        return launcherActivity == null ? "无" : launcherActivity;
    }

    @Override
    protected void initUI() {
        // Loaded before the lists are built, because initLists and the frozen list read this
        // field.
        frozenPackages = loadFreezeList();
        setContentView(R.layout.activity_app_manager);
        searchBar = findViewById(R.id.search_bar);
        batchBar = findViewById(R.id.batchBar);
        // An empty listener makes the batch bar consume taps so they don't fall through to the
        // list beneath it.
        batchBar.setOnClickListener(v -> {

        });
        searchPage = findViewById(R.id.searchPage);
        searchRecyclerView = findViewById(R.id.searchRecVw);
        searchBlankPrompt = findViewById(R.id.searchBlankPmtTvw);
        searchBar.setTriggerView(findViewById(R.id.actionSearch));
        uninstallAction = batchBar.findViewById(R.id.actionUninstall);
        freezeAction = batchBar.findViewById(R.id.actionFreeze);
        pager = findViewById(R.id.appListPager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().d(false);
        // Pages are added in a fixed order: user 0, system 1, frozen 2, APK 3. The title list, the
        // page-3 check in onPageSelected and the list types given to ListSetup all depend on this
        // order.
        ArrayList<View> views = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.page_appmanager, null);
        // The recycler must be the page layout's first child. The multi-choice menu action reads
        // getChildAt(0) of the current page the same way.
        userRecyclerView = (MyRecyclerView) viewGroup.getChildAt(0);
        userRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        userRecyclerView.setItemAnimator(new DefaultItemAnimator());
        views.add(viewGroup);
        viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.page_appmanager, null);
        systemRecyclerView = (MyRecyclerView) viewGroup.getChildAt(0);
        systemRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        systemRecyclerView.setItemAnimator(new DefaultItemAnimator());
        views.add(viewGroup);
        viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.page_appmanager, null);
        frozenRecyclerView = (MyRecyclerView) viewGroup.getChildAt(0);
        frozenRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        frozenRecyclerView.setItemAnimator(new DefaultItemAnimator());
        views.add(viewGroup);
        viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.page_apk_manager, null);
        apkRecyclerView = viewGroup.findViewById(R.id.recycler_view);
        apkRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        apkRecyclerView.setItemAnimator(new DefaultItemAnimator());
        views.add(viewGroup);
        pager.setAdapter(new ViewPagerAdapter(views));
        ArrayList<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.user_app));
        list.add(activity.getString(R.string.system_app));
        list.add(activity.getString(R.string.freeze_app));
        list.add(activity.getString(R.string.apk_manager));
        MagicIndicator magicIndicator = findViewById(R.id.appPagerMagicIndicator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The tab strip has one title per page. Tapping a title moves the pager to that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context ctt) {
                WrapPagerIndicator linePagerIndicator
                        = new WrapPagerIndicator(ctt);
                linePagerIndicator.setFillColor(Color.parseColor("#55eeeeee"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context ctt, int index) {
                net.lucode.hackware.magicindicator.f.b.e.a_2 commonTitleView = new net.lucode.hackware.magicindicator.f.b.e.a_2(ctt);
                commonTitleView.setText(list.get(index));
                commonTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                commonTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                commonTitleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return commonTitleView;
            }


        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding lets pager scrolls and selections move the indicator too.
        ViewPagerHelper.bind(magicIndicator, pager);

        // Replaces the white background set above with the theme's primary color.
        magicIndicator.setBackgroundColor(ColorUtil.getColorPrimary(activity));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The APK list is loaded with list type 3 the first time its page is selected, not
                // during start-up.
                if (i == 3) {
                    if (!hasShownApkHint) {
                        hasShownApkHint = true;
                        ListSetup.ListSetupBuilder builder = new ListSetup.ListSetupBuilder(activity);
                        builder.setRecyclerView(apkRecyclerView);
                        builder.setListType(3);
                        builder.load();
                    }
                }
            }
        });
        ImageView menuAct = toolbar.findViewById(R.id.actionMenu);
        // The toolbar menu offers sorting of the app lists and a way to enter multi-choice on the
        // current page.
        menuAct.setOnClickListener((view) -> {
            PopupMenu menu = new PopupMenu(activity, view);
            Menu actionMenu = menu.getMenu();
            actionMenu.add(R.string.sort);
            actionMenu.add(R.string.multi_choice);
            menu.show();
            menu.setOnMenuItemClickListener((item) -> {
                String title = item.getTitle().toString();
                if (title.equals(activity.getString(R.string.sort))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.sort)
                            .setSingleChoiceItems(R.array.app_manager_sort, BaseActivity.getShareData("app_manager_sort", 0),
                                    (dialog, which) -> {
                                        // The choice is saved first, and then the user and system
                                        // lists are re-sorted in place and redrawn; the frozen and
                                        // APK lists are not re-sorted here.
                                        BaseActivity.setShareData("app_manager_sort", which);
                                        ListSetup.sortApps(activity, userAdapter.getData());
                                        userAdapter.notifyDataSetChanged();

                                        ListSetup.sortApps(activity, systemAdapter.getData());
                                        systemAdapter.notifyDataSetChanged();
                                    })
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                } else if (title.equals(activity.getString(R.string.multi_choice))) {
                    // Takes the adapter of the current page's first child; every page's adapter
                    // must be a MultiChoiceAdapter for this cast.
                    multiChoiceAdapter = (MultiChoiceAdapter) ((RecyclerView) ((ViewGroup) ((ViewPagerAdapter) pager.getAdapter())
                            .getPageView(pager.getCurrentItem())).getChildAt(0)).getAdapter();
                    // Multi-choice starts only on a non-empty list. Otherwise the field goes back
                    // to null so the batch actions stay inert.
                    if (multiChoiceAdapter.getItemCount() > 0)
                        multiChoiceAdapter.startMultiChoice();
                    else
                        multiChoiceAdapter = null;
                }
                return true;
            });
        });
    }

    /**
     * Builds the user, system and frozen adapters, wires the shared listeners and attaches them to
     * their views. It then has ListSetup load each one, with types 0, 1 and 2, and finally sets up
     * the APK page.
     */
    public void initLists() {
        userAdapter = new AppListAdapter(activity);
        userAdapter.setOnItemMoreListener(itemMoreListener);
        userAdapter.setMultiChoiceEnabled(true);
        userAdapter.setMultiChoiceListener(multiChoiceListener);
        userRecyclerView.setAdapter(userAdapter);
        userRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ListSetup.ListSetupBuilder userSetup = new ListSetup.ListSetupBuilder(this);
        userSetup.setListType(0);
        userSetup.setRecyclerView(userRecyclerView);
        userSetup.load();

        systemAdapter = new AppListAdapter(activity);
        systemAdapter.setOnItemMoreListener(itemMoreListener);
        systemAdapter.setMultiChoiceEnabled(true);
        systemAdapter.setMultiChoiceListener(multiChoiceListener);
        systemRecyclerView.setAdapter(systemAdapter);
        systemRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ListSetup.ListSetupBuilder systemSetup = new ListSetup.ListSetupBuilder(this);
        systemSetup.setListType(1);
        systemSetup.setRecyclerView(systemRecyclerView);
        systemSetup.load();

        frozenAdapter = new AppListAdapter(activity);
        frozenAdapter.setOnItemMoreListener(itemMoreListener);
        frozenRecyclerView.setAdapter(frozenAdapter);
        frozenAdapter.setMultiChoiceEnabled(true);
        frozenAdapter.setMultiChoiceListener(multiChoiceListener);
        // The empty-state text is a sibling of the frozen recycler in the page layout and is shown
        // when no apps are frozen.
        TextView emptyView = ((ViewGroup) frozenRecyclerView.getParent()).findViewById(R.id.empty_tvw);
        emptyView.setText(R.string.not_freeze_app);
        frozenAdapter.setEmptyView(emptyView);
        frozenRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Puts frozenPackages on the view under freeze_data, so code that only gets the
        // RecyclerView can reach the same list.
        frozenRecyclerView.setTag(R.id.freeze_data, frozenPackages);
        ListSetup.ListSetupBuilder frozenSetup = new ListSetup.ListSetupBuilder(this);
        frozenSetup.setListType(2);
        frozenSetup.setRecyclerView(frozenRecyclerView);
        frozenSetup.load();

        initApkList();
    }

    /**
     * Holds the AppItems chosen for one action. Each action asks for confirmation, shows a
     * progress dialog whose maximum is apps.size() and does the slow work off the UI thread. Task
     * classes receive this object so they can read apps.
     */
    class BatchOperation {
        /**
         * Action codes for extractFiles, compared with == against its argument.
         */
        int EXTRACT_APK = 0;
        int EXTRACT_ICON = 1;
        List<AppItem> apps;

        /**
         * Wraps a single item so the per-row actions can use the batch code paths.
         */
        BatchOperation(AppItem app) {
            apps = new ArrayList<>();
            apps.add(app);
        }

        /**
         * The list given is kept as is, not copied.
         */
        BatchOperation(List<AppItem> apps) {
            this.apps = apps;
        }

        void convertToSystemApp() {
            BaseDialog dialog = new BaseDialog(activity).setTitleRes(R.string.warning);
            dialog.setMessage(Integer.valueOf(R.string.convert_to_system_app_warning));
            dialog.setPositiveAction(() -> {
                ProgressDialog2 progressDialog = new ProgressDialog2(activity);
                progressDialog.setTitleRes(R.string.being_conversion);
                progressDialog.setMax(apps.size());
                progressDialog.setButton(android.R.string.ok, (dialog1, which) -> {

                });
                progressDialog.showDialog();
                // Conversion runs in ConvertToSystemTask, which gets this operation and the
                // progress dialog to update.
                new ConvertToSystemTask(this, progressDialog).start();
            });
            dialog.show();
        }


        /**
         * Icons are saved as PNG and APKs are copied, into iconDir or apkDir. Files are named by
         * display name and version: an item "Notes" with version "1.2" becomes Notes_1.2.png or
         * Notes_1.2.apk. The progress dialog advances once per item, so after 3 items it reads 3
         * of 3.
         */
        void extractFiles(int action) {
            ProgressDialog2 dialog = new ProgressDialog2(activity);
            dialog.setTitleRes(R.string.extracting);
            dialog.setMax(apps.size());
            dialog.setButton(R.string.backstage, null);
            dialog.showDialog();
            boolean extractIcon = action == EXTRACT_ICON;
            File saveDir = extractIcon ? iconDir : apkDir;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < apps.size(); i++) {
                        // Items are handled one after another on this single worker thread.
                        extractItem(apps.get(i));
                        finishItem();
                    }
                    // When the loop ends, the progress dialog is closed and a message shows where
                    // the files were saved.
                    activity.runOnUiThread(() -> {
                        dialog.dismissDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.extract_done)
                                .setMessage(getString(R.string.saved_in, FileUtil.getDisplayPath(saveDir.getAbsolutePath())))
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    });
                    super.run();
                }

                void extractItem(AppItem item) {
                    showItemName(item.getName());
                    if (action == EXTRACT_ICON) {
                        BitmapUtil.saveBitmap(AppIconLoader.loadIcon(activity.getPackageManager(),
                                item.getPackageName()), saveDir + "/" + item.getName() + "_" + item.getVersionName() + ".png");
                    } else if (action == EXTRACT_APK) {
                        try {
                            // The copy is taken from the installed package's sourceDir. An unknown
                            // package is only logged, and the item still counts toward progress.
                            String apkPath = activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0).sourceDir;
                            FileUtil.copyFile(apkPath, saveDir + "/" + item.getName() + "_" + item.getVersionName() + ".apk");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

                void showItemName(String name) {
                    // Dialog updates are posted to the UI thread because this runs on the worker
                    // thread.
                    activity.runOnUiThread(() -> dialog.setMessage(name));
                }

                void finishItem() {
                    activity.runOnUiThread(() -> dialog.incrementProgress());
                }
            };
            thread.start();
        }

        void toggleFreeze() {
            // Apps in multi-choice on the frozen page are thawed; apps from any other page are
            // frozen.
            boolean isUnFrozen = multiChoiceAdapter.equals(frozenAdapter);
            int prompt = isUnFrozen ? R.string.dialog_thaw_apps_prompt : R.string.dialog_freeze_apps_prompt;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.prompt)
                    .setMessage(activity.getString(prompt, apps.size()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        showProgressBar(R.string.readying);
                        // The work is handed to FreezeTask with the direction flag, after a
                        // progress indicator is shown.
                        new FreezeTask(this, isUnFrozen).execute(apps);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }


        /**
         * After confirmation, checked marks are cleared and a worker installs each APK silently.
         * This requires root; without it a no-root dialog is shown and nothing is installed.
         */
        void batchInstall() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.prompt)
                    .setMessage(activity.getString(R.string.batch_install_prompt, apps.size()))
                    .setPositiveButton(R.string.start_install, (dialog, which) -> {
                        ProgressDialog2 show_dialog = createProgressDialog(R.string.installing);
                        show_dialog.showDialog();
                        if (multiChoiceAdapter != null && multiChoiceAdapter.hasChecked()) {
                            multiChoiceAdapter.clearChecked();
                        }
                        new Thread(() -> {
                            if (!RootHelper.isRooted()) {
                                AppUtil.showNoRootDialog(activity);
                                return;
                            }
                            for (AppItem it : apps) {
                                show_dialog.setCurrentName(it.getName());
                                AppInstaller.installSilently(activity, it.getApkPath());
                                activity.runOnUiThread(show_dialog::incrementProgress);
                            }
                            activity.runOnUiThread(() -> {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                                builder1.setTitle(R.string.complete)
                                        .setMessage(activity.getString(R.string.install_app_complete_msg, apps.size()))
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show();
                                show_dialog.dismissDialog();
                            });
                        }).start();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        void batchInstallToSystem() {
            BaseDialog baseDialog = new BaseDialog(activity);
            baseDialog.setTitleRes(R.string.warning);
            baseDialog.setMessage(Integer.valueOf(R.string.batch_install_to_system_app_warning));
            baseDialog.setPositiveButton(R.string.install_app, () -> {

                ProgressDialog2 progressDialog = new ProgressDialog2(activity);
                progressDialog.setTitleRes(R.string.batch_installing);
                progressDialog.setMax(apps.size());
                progressDialog.setButton(R.string.backstage, (dialog, which) -> {

                });
                progressDialog.showDialog();
                // System installation runs in InstallToSystemTask, which gets this operation and
                // the progress dialog.
                new InstallToSystemTask(this, progressDialog).start();
            });
            baseDialog.show();
        }


        /**
         * After confirmation, a progress indicator is shown and UninstallTask receives the apps.
         */
        void batchUninstall() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.prompt)
                    .setMessage(activity.getString(R.string.dialog_uninstall_apps_prompt, apps.size()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        showProgressBar(R.string.readying);
                        new UninstallTask(this).execute(apps);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        /**
         * Deletes each APK file on a worker thread and removes its row from the APK list on the UI
         * thread, one item at a time.
         */
        public void deleteApps() {
            Runnable runnable = () -> {
                ProgressDialog2 progressDialog = createProgressDialog(R.string.deleting);
                progressDialog.showDialog();
                if (multiChoiceAdapter != null && multiChoiceAdapter.hasChecked()) {
                    multiChoiceAdapter.clearChecked();
                }
                new Thread(() -> {
                    for (AppItem it : apps) {
                        progressDialog.setCurrentName(it.getName());
                        File file = new File(it.getApkPath());
                        file.delete();
                        activity.runOnUiThread(() -> {
                            progressDialog.incrementProgress();
                            apkAdapter.remove(it);
                        });
                    }
                    activity.runOnUiThread(() -> {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                        builder1.setTitle(R.string.complete)
                                .setMessage(activity.getString(R.string.delete_apk_relust, apps.size()))
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                        progressDialog.dismissDialog();
                    });
                }).start();
            };
            // A single file is deleted at once. Two or more, for example three checked APKs, first
            // need the user to confirm.
            if (apps.size() == 1) {
                runnable.run();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.prompt)
                        .setMessage(R.string.confirm_deletion)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> runnable.run())
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }

        /**
         * Builds a progress dialog titled with prompt, with its maximum set to apps.size() and a
         * button whose handler does nothing. The caller shows it.
         */
        public ProgressDialog2 createProgressDialog(int prompt) {
            ProgressDialog2 progressDialog = new ProgressDialog2(activity);
            progressDialog.setTitleRes(prompt);
            progressDialog.setMax(apps.size());
            progressDialog.setButton(R.string.backstage, (dialog, which) -> {

            });
            return progressDialog;
        }


    }
}
