/*
 * Ties one ProtractorState to a view click and forwards the activity, that state and the clicked
 * view to ProtractorActivity.onProtractorClick. Each state therefore needs its own listener
 * instance.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.view.View;

public final class ProtractorClickListener2 implements View.OnClickListener {
    public final ProtractorActivity activity;
    public final ProtractorState target;

    public ProtractorClickListener2(ProtractorActivity activity, ProtractorState state) {
        this.activity = activity;
        this.target = state;
    }

    @Override
    public final void onClick(View view) {
        ProtractorActivity.onProtractorClick(activity, target, view);
    }
}
