/*
 * Handles the app manager's popup menu and the result of its permission request. The sort entry
 * opens a single-choice dialog whose clicks go to SortDialogListener. The multi-choice entry
 * switches the current page's adapter into selection mode and keeps it in
 * activity.selectionAdapter for the toolbar buttons. A fully granted request reloads the app
 * lists.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import app.adapter.ListPagerAdapter;
import app.adapter.SelectableAdapter;
import app.compat.AlertBuilder;
import app.listeners.NoteInputDialog;
import permission.PermissionCallback;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.SharedData;

import java.util.ArrayList;

/**
 * 应用管理菜单及权限回调监听类
 */
public final class AppManagerMenuListener implements PermissionCallback, NoteInputDialog {
    public final AppManagerActivity activity;

    public AppManagerMenuListener(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override
    public void onPermissionGranted(ArrayList list, boolean all) {
        int page = AppManagerActivity.pageId;
        // The lists are reloaded only when every requested permission was granted. A partial grant
        // or a denial leaves them as they are.
        if (all) {
            activity.reloadApps();
        }
    }

    @Override
    public void onPermissionDenied(ArrayList list, boolean all) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int page = AppManagerActivity.pageId;
        Context context = activity.hostActivity;
        String itemText = item.getTitle().toString();
        AppManagerActivity activity = this.activity;
        // Items are matched by title text against string resources, so the titles must come from
        // the same resources that ToolbarClickListener adds.
        if (itemText.equals(context.getString(R.string.sort))) {
            AlertBuilder builder = new AlertBuilder(context);
            builder.setTitleRes(R.string.sort);
            // The saved sort index preselects its row, falling back to 0 when nothing is stored.
            builder.setSingleChoiceItems(R.array.app_manager_sort, SharedData.getShareData("app_manager_sort", 0), new SortDialogListener(activity, 0));
            builder.setNeutralButton(android.R.string.ok, null);
            builder.show();
            return true;
        }
        if (item.getTitle().toString().equals(context.getString(R.string.multi_choice))) {
            ListPagerAdapter pagerAdapter = (ListPagerAdapter) activity.viewPager.getAdapter();
            int index = activity.viewPager.getCurrentItem();
            // Assumes each page view is a ViewGroup whose first child is a RecyclerView with a
            // SelectableAdapter. Any other layout makes these casts throw.
            ViewGroup viewGroup = (ViewGroup) (View) pagerAdapter.views.get(index);
            RecyclerView view = (RecyclerView) viewGroup.getChildAt(0);
            activity.selectionAdapter = (SelectableAdapter) view.getAdapter();
            if (activity.selectionAdapter.getItemCount() > 0) {
                SelectableAdapter selectionAdapter = activity.selectionAdapter;
                selectionAdapter.selectedPositions = new ArrayList<>();
                selectionAdapter.setSelectionEnabled(true);
                selectionAdapter.activityAdapter.selectAppItem(selectionAdapter);
            } else {
                // An empty page leaves no selection adapter, so toolbar actions 2 and 3 in
                // ToolbarClickListener return early.
                activity.selectionAdapter = null;
            }
        }
        // Returns true for every item, including titles that match neither entry.
        return true;
    }
}
