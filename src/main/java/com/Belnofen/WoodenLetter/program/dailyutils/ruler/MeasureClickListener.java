/*
 * Click listener for MeasureActivity whose kind selects the action. Kind 0 checks the calibration
 * and then starts a calculation; any other kind asks for confirmation before resetting to the
 * default value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.View;

import com.Belnofen.WoodenLetter.R;

import dialog.AlertDialogBuilder;
import app.error.CommonUtils;

public final class MeasureClickListener implements View.OnClickListener {
    public final int kind;
    public final MeasureActivity activity;

    public MeasureClickListener(final MeasureActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int t = kind;
        final var activity = this.activity;
        switch (t) {
            case 0 -> {
                // Clicks made while a calculation is running are ignored.
                if (!activity.calculating) {
                    // referenceType 0 selects a 53.98 mm reference, and every other type selects
                    // 50.0 mm.
                    var referenceSize = activity.referenceType == 0 ? 53.98 : 50.0;
                    var dotRatioPerMm = CommonUtils.safeRatio(activity.spanPx, referenceSize, activity.linePosition);
                    // The ratio built from the measured span, the reference size and the line
                    // position must be positive and finite; otherwise a toast reports invalid
                    // calibration and no calculation starts.
                    if (!CommonUtils.isPositiveFinite(dotRatioPerMm)) {
                        activity.toast(R.string.ruler_calibration_invalid);
                    } else {
                        activity.calculate(false);
                    }
                }
            }
            default -> {
                final var builder = new AlertDialogBuilder(activity, 0);
                builder.setTitle(R.string.title_prompt);
                builder.setMessage(R.string.message_reset_to_default_value);
                builder.setPositiveButton(android.R.string.ok, new ResetConfirmListener(activity, 1));
                // Cancel has no listener and only dismisses the dialog; OK runs
                // ResetConfirmListener with kind 1.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            }
        }
    }
}
