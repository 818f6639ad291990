/*
 * Serves as a Kotlin no-argument function whose result depends on kind. Kinds 0 and 1 build
 * integer formatters for the activity's current locale. Any other kind hands the save-error toast
 * to the UI thread and returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NumberFormatFactory implements Function0 {
    public final int kind;
    public final SlidingPuzzleActivity activity;

    public NumberFormatFactory(SlidingPuzzleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SlidingPuzzleActivity activity = this.activity;
                NumberFormat format = NumberFormat.getIntegerInstance(activity.currentLocale());
                // With grouping off, 12345 prints as 12345 rather than 12,345 in an English
                // locale.
                format.setGroupingUsed(false);
                return format;
            }
            case 1: {
                SlidingPuzzleActivity activity = this.activity;
                NumberFormat format = NumberFormat.getIntegerInstance(activity.currentLocale());
                // Pads short values, so 5 becomes 05 while 123 keeps all three digits.
                format.setMinimumIntegerDigits(2);
                format.setGroupingUsed(false);
                return format;
            }
            default: {
                SlidingPuzzleActivity activity = this.activity;
                // Going through runOnUiThread lets this be invoked from a worker thread, because
                // the toast in ActivityTask kind 0 is then shown on the UI thread.
                activity.runOnUiThread(new ActivityTask(activity, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
