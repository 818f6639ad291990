/*
 * Handles a view click on the income tax screen according to an action code. Code 0 goes back.
 * Code 1 opens a copy/share menu when screen 2 is showing, and the rules dialog otherwise. Any
 * other code opens the contribution dialog.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.view.View;


import dialog.AlertDialogBuilder;

public final class IncomeTaxClickListener implements View.OnClickListener {
   public final int action;
   public final IncomeTaxActivity activity;

   public IncomeTaxClickListener(IncomeTaxActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      IncomeTaxActivity activity = this.activity;
      switch (this.action) {
         case 0:
            activity.onBackPressed();
            return;
         case 1:
            if (activity.screen == 2) {
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               builder.params.title = "计算结果";
               // The menu order matters, because DialogClickListener action 2 treats index 0 as
               // copy and any other index as share.
               builder.setItems(new String[]{"复制结果", "系统分享"}, new DialogClickListener(activity, 2));
               builder.show();
            } else {
               activity.showRulesDialog();
            }
            return;
         default:
            activity.showContributionDialog();
            return;
      }
   }
}
