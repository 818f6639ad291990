/*
 * Deferred call whose Object target is cast according to mode when invoke runs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import blocks.ResultSupplier;

public final class FragmentThunk implements ResultSupplier {
    public final int mode;
    public final Object target;

    public FragmentThunk(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 needs a DecisionFragment target and any other mode a WheelSpinSound; a target of
        // the wrong type throws ClassCastException.
        switch (mode) {
            case 0:
                return DecisionFragment.createTrialPage((DecisionFragment) this.target);
            default:
                return WheelSpinSound.stopOnFocusLost((WheelSpinSound) this.target);
        }
    }
}
