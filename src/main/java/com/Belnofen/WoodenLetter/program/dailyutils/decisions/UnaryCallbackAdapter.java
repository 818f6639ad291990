/*
 * One-argument callback whose mode picks the static handler and how target and argument are cast.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.widget.FrameLayout;

import blocks.ActionHandler;

public final class UnaryCallbackAdapter implements ActionHandler {
    public final int mode;
    public final Object target;

    public UnaryCallbackAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Mode 0 needs a FrameLayout target and a String argument, and any other mode needs a
        // DecisionFragment and an Integer; otherwise the casts throw.
        switch (mode) {
            case 0:
                return DecisionCatalogView.resolveIconColor((FrameLayout) this.target, (String) argument);
            default:
                return DecisionFragment.resolveCatalogEntry((DecisionFragment) this.target, (Integer) argument);
        }
    }
}
