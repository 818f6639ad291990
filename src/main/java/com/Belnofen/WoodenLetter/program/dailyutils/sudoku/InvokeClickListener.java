/*
 * Adapts a Kotlin Function0 to a dialog button listener. onClick ignores which dialog and button
 * fired, calls the task and discards its return value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

/** Runs the wrapped callback when the dialog button is clicked. */
public final class InvokeClickListener implements DialogInterface.OnClickListener {

    public InvokeClickListener(Function0 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = SudokuActivity.STATIC_TOKEN;
        task.invoke();
    }

    public final Function0 task;
}
