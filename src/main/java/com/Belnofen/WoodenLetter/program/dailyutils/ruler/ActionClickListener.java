/*
 * One click listener whose action depends on kind: kind 0 opens MeasureActivity from a
 * RulerActivity, kind 1 triggers the back-press dispatcher of a RulerSelectActivity, and any other
 * kind invokes target as a ResultSupplier.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.View;

import blocks.ResultSupplier;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        final int t = kind;
        final Object target = this.target;
        // target must have the type its kind expects, or the cast throws ClassCastException when
        // the view is clicked.
        switch (t) {
            case 0 -> {
                final var activity = (RulerActivity) target;
                activity.startActivity(MeasureActivity.class);
            }
            case 1 -> {
                final var activity = (RulerSelectActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            default -> {
                final var action = (ResultSupplier) target;
                action.invoke();
            }
        }
    }
}
