/*
 * Dialog click listener whose role is fixed by the constructor's which value. 0 saves the chosen
 * sort order and re-sorts both app lists, 1 finishes the host activity, and any other value
 * requests the installed-apps permission with AppManagerMenuListener as the callback.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.DialogInterface;

import agent.PermissionRequest;

import com.Belnofen.WoodenLetter.SharedData;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController;

public final class SortDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final AppManagerActivity activity;

    public SortDialogListener(AppManagerActivity appManagerActivity, int which) {
        this.which = which;
        this.activity = appManagerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // this.which selects the role, while the which parameter is the clicked row.
        int mode = this.which;
        AppManagerActivity activity = this.activity;
        switch (mode) {
            default:                                                                                //已安装应用-权限检查
                int page = AppManagerActivity.pageId;
                try {
                    PermissionRequest request = new PermissionRequest(activity, 11);
                    request.addPermission("com.android.permission.GET_INSTALLED_APPS");
                    request.request(new AppManagerMenuListener(activity));
                } catch (Exception ignored) {
                }
                break;

            case 0:                                                                                 //已安装应用-排序点击监听
                int page2 = AppManagerActivity.pageId;
                // The clicked row index is stored under app_manager_sort, the same key
                // AppManagerMenuListener reads to preselect a row. This happens before either list
                // is re-sorted and redrawn.
                SharedData.setShareData("app_manager_sort", which);
                AppListController.sortApps(activity.userAdapter.items);
                activity.userAdapter.notifyDataSetChanged();
                AppListController.sortApps(activity.systemAdapter.items);
                activity.systemAdapter.notifyDataSetChanged();
                break;

            case 1:                                                                                 //退出按钮点击监听
                activity.hostActivity.finish();
                break;
        }
    }
}
