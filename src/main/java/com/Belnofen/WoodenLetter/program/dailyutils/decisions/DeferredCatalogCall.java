/*
 * Captures a callback, an int value and a mode so that a catalog call can run later through
 * ResultSupplier.invoke.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import blocks.ActionHandler;
import blocks.ResultSupplier;

import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity;

public final class DeferredCatalogCall implements ResultSupplier {
    public final int mode;
    public final ActionHandler callback;
    public final int value;

    public DeferredCatalogCall(ActionHandler callback, int value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Mode 0 goes to DecisionCatalogView.invokeLocalCallback, and every other mode, not just
        // 1, goes to FvHomeActivity.invokeCallback; both take the value first and the callback
        // second.
        switch (mode) {
            case 0: {
                ActionHandler handler = this.callback;
                return DecisionCatalogView.invokeLocalCallback(this.value, handler);
            }
            default: {
                ActionHandler handler = this.callback;
                return FvHomeActivity.invokeCallback(this.value, handler);
            }
        }
    }
}
