/*
 * Lets a PopupWindow be closed through the ResultSupplier interface, reporting any error as a
 * returned value instead of throwing it to the caller.
 */
package com.Belnofen.WoodenLetter.routers;

import android.widget.PopupWindow;

import app.error.CommonUtils;
import blocks.ResultSupplier;
import result.ResultBox;
import result.UnitResult;

public final class DismissWindowAction implements ResultSupplier {
   public final int kind;
   public final PopupWindow window;

   public DismissWindowAction(PopupWindow window, int kind) {
      this.kind = kind;
      this.window = window;
   }

   // Dismisses the popup if it is showing and wraps the outcome, success or failure
   @Override
   public final Object invoke() {
      // Both branches run identical steps, so kind has no effect on the result.
      switch(this.kind) {
      case 0:
         {
            PopupWindow popup = this.window;
            Object outcome;
            try {
               // A popup that is not showing is left alone and still yields UnitResult.INSTANCE,
               // so a second call returns success just as the first did.
               if (popup.isShowing()) {
                  popup.dismiss();
               }
               outcome = UnitResult.INSTANCE;
            } catch (Throwable e) {
               // Catching Throwable also captures Errors, so even those come back inside the
               // ResultBox instead of propagating.
               outcome = CommonUtils.createFailure(e);
            }
            return new ResultBox(outcome);
         }
      default:
         {
            PopupWindow popup = this.window;
            Object outcome;
            try {
               if (popup.isShowing()) {
                  popup.dismiss();
               }
               outcome = UnitResult.INSTANCE;
            } catch (Throwable e) {
               outcome = CommonUtils.createFailure(e);
            }
            return new ResultBox(outcome);
         }
      }
   }
}
