/*
 * A View click listener that runs the wrapped Runnable on every click, whatever its action code,
 * so any Runnable can serve as a click handler.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
   public final int action;
   public final Runnable runnable;

   public RunnableClickListener(Runnable runnable, int action) {
      this.action = action;
      this.runnable = runnable;
   }

   @Override
   public final void onClick(View view) {
      if (this.action == 0) {
         this.runnable.run();
      } else {
         this.runnable.run();
      }
   }
}
