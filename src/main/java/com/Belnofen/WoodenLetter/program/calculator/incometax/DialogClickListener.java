/*
 * Dispatches a dialog click to one of seven form actions on an IncomeTaxActivity, chosen by the
 * action code fixed at construction. The clicked item index `which` then picks the option within
 * that action. The actions reset the form, open a patient editor, copy or share the result text,
 * or store an enum name or a flag in the activity's form data.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.tagged.TypedHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final IncomeTaxActivity activity;

   public DialogClickListener(IncomeTaxActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      IncomeTaxActivity activity = this.activity;
      switch (this.action) {
         case 0:
            // An empty JSON object discards every entered value. Screen 0 plus renderPage then
            // redraws the input page from it.
            activity.formData = new TypedHolder("{}");
            activity.screen = 0;
            activity.renderPage();
            return;
         case 1:
            activity.showPatientEditor(which, false);
            return;
         case 2:
            // Item 0 of the result menu copies to the clipboard. Any other index sends a
            // plain-text share intent through a chooser.
            if (which == 0) {
               ((ClipboardManager) activity.getSystemService("clipboard"))
                       .setPrimaryClip(ClipData.newPlainText("个税计算结果", activity.shareText));
               Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
            } else {
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               intent.putExtra("android.intent.extra.TEXT", activity.shareText);
               activity.startActivity(Intent.createChooser(intent, "分享计算结果"));
            }
            return;
         case 3:
            // The index is used as a TaxInclusion ordinal, so the dialog items must follow the
            // enum's declared order. An index past the end throws.
            activity.formData.putValue("labor_quote_basis", TaxInclusion.values()[which].name());
            return;
         case 4:
            activity.formData.putValue("labor_vat", TaxRateType.values()[which].name());
            // Choosing a VAT type also clears the legacy draft flag.
            activity.formData.putValue("labor_legacy_draft", Boolean.FALSE);
            return;
         case 5:
            activity.formData.putValue("labor_city", CityTier.values()[which].name());
            return;
         default:
            // The default branch serves every action code above 5, and item 0 means exempt.
            activity.formData.putValue("labor_education_exempt", which == 0);
            return;
      }
   }
}
