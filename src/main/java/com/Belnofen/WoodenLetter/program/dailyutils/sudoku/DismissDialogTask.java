/*
 * Adapts BottomActionDialog.dismiss to a Kotlin Function0 callback that returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismisses the dialog; every case index does the same. */
public final class DismissDialogTask implements Function0 {
    /**
     * Used only to select a branch in invoke. The values 0 to 5 match explicit cases, and anything
     * else, negatives included, goes to default.
     */
    public final int caseIndex;

    public DismissDialogTask(BottomActionDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BottomActionDialog dialog = this.dialog;
        switch (this.caseIndex) {
            case 5: {
                int i = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            case 4: {
                int i2 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            case 3: {
                int i3 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            case 2: {
                int i4 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            case 1: {
                int i5 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            case 0: {
                int i6 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
            default: {
                int i7 = SudokuActivity.STATIC_TOKEN;
                dialog.dismiss();
                return unit;
            }
        }
    }

    public final BottomActionDialog dialog;
}
