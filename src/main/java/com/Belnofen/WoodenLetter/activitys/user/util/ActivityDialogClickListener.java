/*
 * Click handler that holds a SheetDialog and an Activity; each click passes the clicked view to
 * Utils.showActionDialog with a context and activity looked up from this listener, then calls
 * Refresher.refresh.
 */
package com.Belnofen.WoodenLetter.activitys.user.util;

import android.app.Activity;
import android.view.View;

import actions.Utils;

import com.Belnofen.WoodenLetter.app.dialog.SheetDialog;

import context.ContextUtils;

import reader.WeiboReaderUtils;

import refresh.Refresher;

public final class ActivityDialogClickListener implements View.OnClickListener {
         public final SheetDialog dialog;
         public final Activity activity;

         public ActivityDialogClickListener(SheetDialog dialog, Activity activity) {
           this.dialog = dialog;//对话框
           this.activity = activity;//Activity
       }

       @Override
       public final void onClick(View v) {
            // Both lookups take the listener itself rather than the stored fields, and the refresh
            // runs only after this call returns.
            Utils.showActionDialog(ContextUtils.getContext(this), WeiboReaderUtils.getActivity(this), v);
            Refresher.refresh();
       }
   }
