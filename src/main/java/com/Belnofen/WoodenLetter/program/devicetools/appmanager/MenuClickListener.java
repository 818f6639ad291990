/*
 * Per-row click handler for AppListAdapter. While multi-selection is active it only shows a hint
 * toast. Otherwise it opens a popup menu for that row's app, with an install entry only if the
 * package is not installed, plus a details dialog entry and a share entry. The chosen entry is
 * identified by comparing its title with localized strings.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.Belnofen.WoodenLetter.R;
import com.litesuits.common.utils.PackageUtil;

import java.io.File;

import model.AppInfo;

class MenuClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final BaseAppAdapter.AppViewHolder viewHolder;
    /**
     * Kept in a field so the most recently opened menu stays referenced after onClick returns.
     */
    PopupMenu popupMenu;

    MenuClickListener(AppListAdapter adapter, BaseAppAdapter.AppViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (!AppManagerActivity.getMultiSelector(adapter.activity).isSelectionActive()) {
            // The position is read at click time, so the app shown by the recycled row now is
            // used, not the one the holder was created for.
            AppInfo appInfo = adapter.items.get(viewHolder.getAdapterPosition());
            String packname = appInfo.getPackageName();
            popupMenu = new PopupMenu(AppManagerActivity.getActivityContext(adapter.activity), v);
            Menu menu = popupMenu.getMenu();
            // Install appears only for packages not on the device; the dialog and share entries
            // are always added.
            if (!PackageUtil.isInsatalled(AppManagerActivity.getActivityContext(adapter.activity), packname)) {
                menu.add(R.string.install);
            }
            menu.add(R.string.dialog);
            menu.add(R.string.share);
            // Entries are added by string resource with no item ids, so the click is dispatched by
            // comparing the title text with each resource's text.
            popupMenu.setOnMenuItemClickListener(item -> {
                String menuTitle = item.getTitle().toString();
                if (menuTitle.equals(AppManagerActivity.getActivityContext(adapter.activity).getString(R.string.dialog))) {
                    adapter.activity.new AppInfoDialog(appInfo).show();
                } else if (menuTitle.equals(AppManagerActivity.getActivityContext(adapter.activity).getString(R.string.extract))) {
                    // this entry has no action here
                } else if (menuTitle.equals(AppManagerActivity.getActivityContext(adapter.activity).getString(R.string.install))) {
                    // Installs on a new thread from the file at the stored APK path, so the menu
                    // callback returns at once.
                    new Thread(() -> installApk(appInfo)).start();
                } else if (menuTitle.equals(AppManagerActivity.getActivityContext(adapter.activity).getString(R.string.share))) {
                    adapter.activity.shareApp(appInfo, "APK");
                }
                // Returning true marks the click as handled.
                return true;
            });
            popupMenu.show();
        } else adapter.activity.showToastById(R.string.mutil_select_hint);
    }

    private void installApk(AppInfo appInfo) {
        PackageUtil.install(AppManagerActivity.getActivityContext(adapter.activity), new File(appInfo.getApkPath()));
    }
}
