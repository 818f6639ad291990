/*
 * Routes clicks on the app manager's toolbar controls, with each instance fixed to one action when
 * it is built. Action 0 closes the screen and 1 ends selection mode. Actions 2 and 3 act on the
 * items chosen in activity.selectionAdapter, which AppManagerMenuListener sets. Any other value
 * opens a popup with sort and multi-choice entries handled by AppManagerMenuListener.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import app.compat.AlertBuilder;
import dialog.AlertDialogBuilder;
import holder.TypedHolder;
import popup.Callback;
import android.view.Menu;

import android.content.Context;
import android.view.View;

import com.Belnofen.WoodenLetter.DialogClickHandler;
import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    public final AppManagerActivity activity;
    public final int action;

    public ToolbarClickListener(AppManagerActivity appManagerActivity, int mode) {
        this.activity = appManagerActivity;
        this.action = mode;
    }

    @Override
    public final void onClick(View v) {
        AppManagerActivity activity = this.activity;
        int mode = this.action;
        switch (mode) {
            default:                                                                                //弹出排序/多选菜单
                Callback popupMenu = new Callback(activity.hostActivity, 0, v);
                Menu menuList = popupMenu.getMenu();
                menuList.add(R.string.sort);
                menuList.add(R.string.multi_choice);
                popupMenu.show();
                // The callback is set after show(). The titles added here are the ones
                // AppManagerMenuListener compares against.
                popupMenu.setCallback(new AppManagerMenuListener(activity));
                break;
            case 0:                                                                                 //返回按钮点击监听
                int page = AppManagerActivity.pageId;
                activity.finish();
                break;
            case 1:                                                                                 //取消按钮点击监听
                // Runs only when selectionMode is set. closeChoice is called before the adapter
                // reference is cleared, since it is reached through that field.
                if (activity.selectionMode) {
                    activity.selectionAdapter.closeChoice();
                    activity.selectionMode = false;
                    activity.selectionAdapter = null;
                }
                break;
            case 2:                                                                                 //卸载按钮点击监听
                Context context = activity.hostActivity;
                // With no selection adapter (never started, cancelled, or an empty page), nothing
                // happens.
                if (activity.selectionAdapter == null) {
                    break;
                }
                ArrayList selectedList = activity.selectionAdapter.getSelectedItems();
                if (selectedList.isEmpty()) {
                    activity.toast(R.string.not_choice);
                } else if (activity.selectionAdapter.equals(activity.packageAdapter)) {
                    TypedHolder holder = new TypedHolder(activity, selectedList, false, 15);
                    holder.confirmDelete();
                } else {
                    TypedHolder holder = new TypedHolder(activity, selectedList, false, 15);
                    AlertBuilder builder = new AlertBuilder(context);
                    builder.setTitleRes(R.string.title_prompt);
                    // The selected count fills the prompt's format argument; for example, 3 chosen
                    // apps pass 3.
                    String messageFormat = context.getString(R.string.dialog_uninstall_apps_prompt, selectedList.size());
                    ((AlertDialogBuilder) builder.params).message = messageFormat;
                    // OK sits on the neutral button and runs DialogClickHandler 10 with the
                    // holder. The positive button is labelled cancel and has no listener.
                    builder.setNeutralButton(android.R.string.ok, new DialogClickHandler(10, holder));
                    builder.setPositiveButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
            case 3:
                if (activity.selectionAdapter == null) {
                    break;
                }
                // Checks selectedPositions directly, treating null and empty alike, and shows the
                // not_choice toast in either case.
                if (activity.selectionAdapter.selectedPositions == null || activity.selectionAdapter.selectedPositions.size() == 0) {
                    activity.toast(R.string.not_choice);
                } else {
                    activity.selectionAdapter.getSelectedItems();
                }
                break;
        }
    }
}
