/*
 * Wraps one callback that passes its argument, with a stored index and target, either to
 * FvHomeActivity.getLabel or to PlanRenderer.PdfViewModel.complete, depending on which constructor
 * built the instance.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

public final class CompletionListHandler implements CallbackHolder.Callback {
    /**
     * Set to 0 by the activity constructor and 1 by the view-model constructor; any value other
     * than 0 takes the view-model branch.
     */
    public final int mode;
    public final int index;
    public final Object target;

    public CompletionListHandler(int i, FvHomeActivity fvHomeActivity) {
        this.mode = 0;
        this.index = i;
        this.target = fvHomeActivity;
    }

    public CompletionListHandler(PlanRenderer.PdfViewModel pdfViewModel, int i) {
        this.mode = 1;
        this.target = pdfViewModel;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mode tells which constructor built this instance and so which target gets the call.
        switch (this.mode) {
            case 0:
                FvHomeActivity fvHomeActivity = (FvHomeActivity) this.target;
                // Throws ClassCastException if the argument is not a Vec2.
                FvActionHolder.Vec2 vec2 = (FvActionHolder.Vec2) obj;
                return FvHomeActivity.getLabel(this.index, fvHomeActivity, vec2);
            default:
                // The argument must be a PdfState, or the cast throws.
                return PlanRenderer.PdfViewModel.complete((PlanRenderer.PdfViewModel) this.target, this.index, (PlanRenderer.PdfState) obj);
        }
    }
}
