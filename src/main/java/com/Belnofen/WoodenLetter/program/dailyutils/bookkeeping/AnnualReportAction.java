/*
 * Adapts the annual report screen's two actions to a no-argument callback: the stored action type
 * picks which activity method runs, and each call returns the shared unit value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import functions.NoArgFunction;
import lang.UnitValue;

public final class AnnualReportAction implements NoArgFunction {
    public final int actionType;
    public final BookkeepingAnnualReportActivity activity;

    public AnnualReportAction(BookkeepingAnnualReportActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final BookkeepingAnnualReportActivity activity = this.activity;
        // Type 0 runs the primary action; type 1 and every other value run the secondary one.
        switch (actionType) {
            case 0:
                activity.onPrimaryAction();
                break;
            case 1:
                activity.onSecondaryAction();
                break;
            default:
                activity.onSecondaryAction();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
