/*
 * Writes one boolean flag into the activity's form data and then refreshes. Action 0 stores the
 * batch flag, computes the extra results and sets screen 2 without calling renderPage. Any other
 * action stores the inverse of isCheck as the reverse flag and re-renders.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

public final class FlagRunnable implements Runnable {
   public final int action;
   public final IncomeTaxActivity activity;
   public final boolean isCheck;

   public FlagRunnable(IncomeTaxActivity activity, boolean isCheck, int action) {
      this.action = action;
      this.activity = activity;
      this.isCheck = isCheck;
   }

   @Override
   public final void run() {
      if (this.action == 0) {
         IncomeTaxActivity activity = this.activity;
         activity.formData.putValue("labor_batch_active", isCheck);
         activity.computeExtraResults();
         activity.screen = 2;
      } else {
         IncomeTaxActivity activity = this.activity;
         activity.formData.putValue("labor_reverse", !isCheck);
         activity.renderPage();
      }
   }
}
