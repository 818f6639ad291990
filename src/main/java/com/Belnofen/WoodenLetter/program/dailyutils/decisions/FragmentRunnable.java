/*
 * Runnable bound to a DecisionFragment; run calls one of three static fragment steps chosen by
 * mode.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

public final class FragmentRunnable implements Runnable {
    public final int mode;
    public final DecisionFragment fragment;

    public FragmentRunnable(DecisionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Mode 0 calls onTrialSpinFailed, 1 calls resumeTrialDisplay, and any other value calls
        // scrollWheelToTop.
        switch (mode) {
            case 0:
                DecisionFragment.onTrialSpinFailed(this.fragment);
                break;
            case 1:
                DecisionFragment.resumeTrialDisplay(this.fragment);
                break;
            default:
                DecisionFragment.scrollWheelToTop(this.fragment);
                break;
        }
    }
}
