/*
 * Handles a number pad press, passed in as a boxed digit. When the session is still current, it
 * updates the digit mask in the shared MoveRecord, shows the chosen digits and saves progress.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.widget.TextView;

import units.UnitResult;

public final class NoteToggleCallback implements Callbacks.ValueCallback2 {
    public final MoveRecord move;
    public final SudokuHint2 hint;
    public final TextView statusView;
    public final SudokuActivity activity;
    public final String tag;
    public final long timestamp;

    public NoteToggleCallback(long ms, TextView statusView, SudokuActivity activity, SudokuHint2 hint, MoveRecord move, String tag) {
        this.move = move;
        this.hint = hint;
        this.statusView = statusView;
        this.activity = activity;
        this.tag = tag;
        this.timestamp = ms;
    }

    @Override
    public final Object invoke(Object value) {
        int digit = (Integer) value;
        if (SudokuActivity.isSessionCurrent(this.activity, this.tag, this.timestamp)) {
            // 0 clears the mask. Hint kinds 2, 3 and 4 toggle a digit's bit with XOR; any other
            // kind keeps one digit only. Example: the mask is 2 (digit 1) and 7 is pressed. Under
            // kind 4 the mask becomes 2^128=130, digits 1 and 7; under kind 0 it becomes 128.
            if (digit == 0) {
                this.move.digits = 0;
            } else if (kotlin.collections.ArraysKt.asList(new Integer[]{2, 3, 4}).contains(this.hint.kind)) {
                this.move.digits = this.move.digits ^ 1 << digit;
            } else {
                this.move.digits = 1 << digit;
            }

            String notice = this.move.digits == 0 ? "尚未选择数字" : "已选数字：" + SudokuUtils.maskToDigits(this.move.digits);
            this.statusView.setText(notice);
            SudokuActivity.saveProgress(this.activity, this.tag, this.move);
        }

        return UnitResult.INSTANCE;
    }

}
