/*
 * Handles a tap on a board cell, passed in as a boxed Integer index. It acts only when the session
 * is still current and the shared MoveRecord is in mode 0. It rejects given cells and updates the
 * selection in the MoveRecord: one cell, or a pair of cells when the hint kind is 3. It then
 * clears any chosen digits, redraws the number pad's selection and focus, resets both text views
 * and saves progress. The MoveRecord instance is also changed by other callbacks, and each
 * accepted tap is persisted at once.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.widget.TextView;

import java.util.ArrayList;

import units.UnitResult;

public final class CellSelectCallback implements Callbacks.ValueCallback2 {
    public final MoveRecord move;
    public final int[] givens;                             // 给予
    public final TextView hintView;
    public final SudokuHint2 hint;                         // 暗示
    public final TextView selectionView;                   // 选择
    public final NumberPadView numberPad;                  // 键盘
    public final TextView statusView;                      // 情况
    public final SudokuActivity activity;                  // 活动
    public final String tag;                               // 标记
    public final long timestamp;                           // 时间戳


    public CellSelectCallback(MoveRecord move,
                       int[] givens,
                       TextView hintView,
                       SudokuHint2 hint,
                       NumberPadView numberPad,
                       TextView statusView,
                       TextView selectionView,
                       SudokuActivity activity,
                       String tag,
                       long timestamp) {

        this.move = move;
        this.givens = givens;
        this.hintView = hintView;
        this.hint = hint;
        this.numberPad = numberPad;
        this.statusView = statusView;
        this.selectionView = selectionView;
        this.activity = activity;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        // The kind is read once at the start; kind 3 is the two-cell mode that builds a pair of
        // selected cells.
        final int getKind = hint.kind;
        int cellescence = (Integer) value;

        // A callback from an earlier session (tag or timestamp mismatch), or a move whose mode is
        // not 0, is ignored but still returns the unit result.
        if (SudokuActivity.isSessionCurrent(this.activity, this.tag, this.timestamp) && this.move.mode == 0) {
            // A nonzero given marks a preset digit, so the tap only shows a message and leaves the
            // selection untouched.
            if (this.givens[cellescence] != 0) {
                this.hintView.setText("这格已有数字，请选择空格。");
                return UnitResult.INSTANCE;
            }

            // Outside kind 3 each tap replaces the cell. In kind 3 with one cell set, a different
            // cell fills the second slot and a repeat tap changes nothing; otherwise a new pair
            // starts. Example: cell 28, secondCell -1, tap 29 gives secondCell 29; a next tap on
            // 40 gives cell 40 and secondCell -1.
            if (getKind != 3) {
                this.move.cell = cellescence;
            } else if (this.move.cell >= 0 && this.move.secondCell < 0) {
                if (cellescence != this.move.cell) {
                    this.move.secondCell = cellescence;
                }
            } else {
                this.move.cell = cellescence;
                this.move.secondCell = -1;
            }

            // Clearing the digit mask stops digits chosen for the old cell from carrying over to
            // the new selection.
            this.move.digits = 0;

            final int getCell = this.move.cell;
            this.numberPad.setSelected(getCell);
            if (getKind == 3) {
                // Unset slots hold -1 and are filtered out, so with one cell chosen the focus
                // array has a single element.
                int[] array = {this.move.cell, this.move.secondCell};

                ArrayList states = new ArrayList();

                for (int idvalue = 0; idvalue < 2; ++idvalue) {
                    int value_1 = array[idvalue];

                    if (value_1 >= 0) {
                        states.add(value_1);
                    }
                }

                this.numberPad.setFocus(kotlin.collections.CollectionsKt.toIntArray(states));
            }

            // The refresh comes after setSelected and setFocus so the pad redraws with both
            // changes.
            this.numberPad.refresh();


            String here = SudokuActivity.selectionText(this.move);
            this.statusView.setText(here);
            this.selectionView.setText("尚未选择数字");
            SudokuActivity.saveProgress(this.activity, this.tag, this.move);
        }

        return UnitResult.INSTANCE;

    }
}
