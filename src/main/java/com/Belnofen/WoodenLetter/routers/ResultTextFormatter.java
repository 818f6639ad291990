package com.Belnofen.WoodenLetter.routers;

import android.util.TypedValue;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;

public final class ResultTextFormatter {
   /** Which tool the results belong to: 0 for the mini English converter, 1 for couplets. */
   public final int kind;

   public ResultTextFormatter(int kind) {
      this.kind = kind;
   }

   public final void setResultText(InputDialog dialog, String text) {
      showResultText(this, dialog, text);
   }

   // Shows the text in the dialog as selectable, bold, 16sp text
   public static final void showResultText(ResultTextFormatter formatter, InputDialog dialog, String text) {
      dialog.getMessageView().setTextIsSelectable(true);
      dialog.getMessageView().getPaint().setFakeBoldText(true);
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
      dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
      dialog.getMessageView().setText(text);
   }
}
