/*
 * Routes wheel angle changes and activity results for one fragment to static DecisionFragment
 * handlers, with mode choosing which result handler runs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.wheel.AngleListener;
import app.ui.wheel.ProgressObserver;
import app.ui.wheel.RotationObserver;
import app.ui.wheel.TouchMarker;

public final class FragmentCallbackAdapter implements TouchMarker, AngleListener, ProgressObserver, ActivityResultCallback, RotationObserver {
    public final int mode;
    public final DecisionFragment fragment;

    public FragmentCallbackAdapter(DecisionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onAngleChanged(float angle) {
        // Angle updates go to onWheelProgress whatever the mode is.
        DecisionFragment.onWheelProgress(fragment, angle);
    }

    @Override
    public void onActivityResult(Object result) {
        // Mode 3 goes to onEditResult and every other mode to onCreateResult; the result object
        // must be an ActivityResult, or the cast throws ClassCastException.
        switch (mode) {
            case 3:
                DecisionFragment.onEditResult(fragment, (ActivityResult) result);
                break;
            default:
                DecisionFragment.onCreateResult(fragment, (ActivityResult) result);
        }
    }
}
