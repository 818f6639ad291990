/*
 * Runs one of three actions, each using the payload passed at construction. Action 0 opens the
 * deduction editor for a key. Action 1 rebuilds the form from a JSON string and reopens whichever
 * dialog activity.pendingDialog names. Any other action scrolls a horizontal mode bar to match the
 * current mode.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.widget.HorizontalScrollView;

import app.tagged.TypedHolder;

import java.util.Arrays;

public final class PayloadRunnable implements Runnable {
   public final int action;
   public final IncomeTaxActivity activity;
   public final Object mValue;

   public PayloadRunnable(IncomeTaxActivity activity, Object value, int action) {
      this.action = action;
      this.activity = activity;
      this.mValue = value;
   }

   @Override
   public final void run() {
      IncomeTaxActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            String deductionKey = (String) this.mValue;
            activity.showDeductionEditor(deductionKey);
            return;
         }
         case 1: {
            // Reopens the pending dialog against the given form state, then restores the current form.
            String formJson = (String) this.mValue;
            // pendingDialog must be non-null, because equals is called on it directly.
            String dialogKey = activity.pendingDialog;
            TypedHolder savedForm = activity.formData;
            activity.formData = new TypedHolder(formJson);
            try {
               if (dialogKey.equals("extra")) {
                  activity.showExtraIncomeDialog(false);
               } else if (dialogKey.equals("extraBatch")) {
                  activity.showExtraIncomeDialog(true);
               } else if (dialogKey.startsWith("childEdit:")) {
                  // A childEdit key carries two further fields, such as childEdit:k:2, which gives
                  // the key k and index 2. A missing or non-numeric part throws before the editor
                  // opens, and the finally block still restores the form.
                  String[] parts = dialogKey.split(":");
                  activity.showChildEditor(parts[1], true, Integer.parseInt(parts[2]));
               } else if (dialogKey.startsWith("medicalEdit:")) {
                  // For example, medicalEdit:1 reopens the patient editor for record 1.
                  activity.showPatientEditor(Integer.parseInt(dialogKey.split(":")[1]), true);
               } else if (dialogKey.equals("period")) {
                  activity.showPeriodDialog();
               } else if (dialogKey.equals("social")) {
                  activity.showSocialDialog();
               } else if (dialogKey.equals("contribution")) {
                  activity.showContributionDialog();
               } else if (dialogKey.equals("cumulative")) {
                  activity.showCumulativeDialog();
               } else if (dialogKey.equals("bonus")) {
                  activity.showBonusDialog();
               } else if (dialogKey.equals("medical")) {
                  activity.showMedicalList();
               } else if (Arrays.asList(activity.deductionKeys).contains(dialogKey)) {
                  activity.showDeductionEditor(dialogKey);
               }
            } finally {
               // The saved form is restored even when a show method throws.
               activity.formData = savedForm;
            }
            return;
         }
         default: {
            HorizontalScrollView varHorizontalScrollView = (HorizontalScrollView) this.mValue;
            int step = activity.dp(100.0F);
            // Modes 0 to 2 keep the bar at the start, and from mode 3 onward it moves 100 dp per
            // mode. For example, mode 4 scrolls to 2 × dp(100).
            varHorizontalScrollView.smoothScrollTo(Math.max(0, activity.formData.getMode() - 2) * step, 0);
            return;
         }
      }
   }
}
