/*
 * Packages an activity, a formula and a mode number so the formula can be handed to one of the
 * activity's static handlers later, when invoke is called, which returns that handler's result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

public final class PlotDispatcher implements Blocks.ResultSupplier {
   /**
    * Only 0, 1 and 2 select a specific handler.
    */
   public final int mode;
   public final FvHomeActivity activity;
   public final Formula request;

   /**
    * Stores the three values and calls no handler itself.
    */
   public PlotDispatcher(FvHomeActivity activity, Formula request, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      // Picks the activity callback for this mode; any other mode falls back to the default one.
      switch (this.mode) {
         case 0:
            return FvHomeActivity.onFormulaFirstAction(this.activity, this.request);
         case 1:
            return FvHomeActivity.onFormulaSecondAction(this.activity, this.request);
         case 2:
            return FvHomeActivity.onFormulaThirdAction(this.activity, this.request);
         default:
            return FvHomeActivity.onFormulaDefaultAction(this.activity, this.request);
      }
   }
}
