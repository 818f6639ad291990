/*
 * Carries out the action picked from a bottom action dialog for one app row by matching the picked
 * text against localized string resources. Clearing data, sharing, thawing, extracting an icon and
 * uninstalling run on new threads, and some of them first show the activity's progress bar.
 * Freezing and conversion to a system app only open a warning dialog whose positive button starts
 * the work. Opening the app, viewing its details, exporting the APK and showing app info happen
 * directly. Each instance is tied to one AppInfo, its list position, the list adapter and the
 * dialog it dismisses.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.litesuits.common.utils.PackageUtil;

import java.util.Collections;

public final class AppActionListener implements app.adapter.OnViewActionListener {
    public final AppInfo appInfo;
    public final int position;
    public final AppManagerActivity appManagerActivity;
    public final AppListAdapter appManagerListener;
    public final com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog dialog;

    public AppActionListener(AppManagerActivity appManagerActivity, AppInfo appInfo, int position, AppListAdapter appManagerListener, com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog bottomActionDialog) {
        this.appManagerActivity = appManagerActivity;
        this.appInfo = appInfo;
        this.position = position;
        this.appManagerListener = appManagerListener;
        this.dialog = bottomActionDialog;
    }

    @Override
    public final void onTextClick(View view, String str) {
    }

    /**
     * Only long clicks act; plain text clicks do nothing.
     */
    @Override
    public final void onTextLongClick(View view, int position, String action) {
        final AppManagerActivity activity = this.appManagerActivity;
        AppManagerActivity context = activity;
        final AppInfo appInfo = this.appInfo;
        final int i = this.position;
        final AppListAdapter appManagerListener = this.appManagerListener;
        // Actions are matched by their displayed text, so the dialog must offer labels built from
        // these same resources; text that matches none of them only dismisses the dialog.
        if (action.equals(context.getString(R.string.open_app))) {
            PackageUtil.startAppByPackageName(context, appInfo.packageName);
        } else if (action.equals(context.getString(R.string.clear_data))) {
            activity.showProgressBar(R.string.clearing);
            // The integer given to AppTaskRunnable selects its task: 0 here, 1 for share, 2 for
            // thaw and 3 for icon extraction, with the progress bar shown before the worker
            // starts.
            new Thread(new AppTaskRunnable(this, appInfo, 0)).start();
        } else if (action.equals(context.getString(R.string.uninstall_app))) {
            // Uninstall is the only action that passes the row position and the adapter to its
            // worker.
            new Thread(new com.Belnofen.WoodenLetter.program.dailyutils.functionplot.PlotActionRunnable(this, appInfo, i, appManagerListener, 2)).start();
        } else if (action.equals(context.getString(R.string.share_app))) {
            activity.showProgressBar(R.string.creating);
            new Thread(new AppTaskRunnable(this, appInfo, 1)).start();
        } else if (action.equals(context.getString(R.string.freeze_app))) {
            com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog bottomActionDialog = new com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog(context);
            // Freezing does not start here: FreezeConfirmListener starts it on a background thread
            // only when the warning's positive button is pressed.
            final FreezeConfirmListener freezeConfirmListener = new FreezeConfirmListener(this);
            bottomActionDialog.getTitleView().setText(R.string.warning);
            bottomActionDialog.setMessage(bottomActionDialog.getContext().getString(R.string.dialog_freeze_apps_prompt));
            bottomActionDialog.initPositiveButton(freezeConfirmListener);
            bottomActionDialog.show();
        }  else if (action.equals(context.getString(R.string.convert_to_system_app))) {
            com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog bottomActionDialog2 = new com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog(context);
            // Conversion runs only through this handler, which receives code 8 and this listener
            // when the positive button is pressed.
            final com.Belnofen.WoodenLetter.DialogClickHandler dialogClickHandler = new com.Belnofen.WoodenLetter.DialogClickHandler(8, this);
            bottomActionDialog2.getTitleView().setText(R.string.warning);
            bottomActionDialog2.setMessage(bottomActionDialog2.getContext().getString(R.string.convert_to_system_app_warning));
            bottomActionDialog2.initPositiveButton(dialogClickHandler);
            bottomActionDialog2.show();
        } else if (action.equals(context.getString(R.string.thaw_app))) {
            activity.showProgressBar(R.string.thawing);
            new Thread(new AppTaskRunnable(this, appInfo, 2)).start();
        } else if (action.equals(context.getString(R.string.app_details))) {
            PackageUtil.goToInstalledAppDetails(context, appInfo.packageName);
        } else if (action.equals(context.getString(R.string.extract_apk))) {
            // The exporter takes a list, so the app is wrapped in a one-element list.
            ApkExporter.exportApks(context, Collections.singletonList(appInfo));
        }
        else if (action.equals(context.getString(R.string.extract_icon))) {
            // Icon extraction starts without showing a progress bar, unlike the other worker
            // actions.
            new Thread(new AppTaskRunnable(this, appInfo, 3)).start();
        }
        else if (action.equals(context.getString(R.string.app_info))) {
            activity.showAppInfo(appInfo, "APP");
        }
        // The action dialog is dismissed after every branch, while a confirmation dialog opened
        // above stays on screen.
        this.dialog.dismiss();
    }
}
