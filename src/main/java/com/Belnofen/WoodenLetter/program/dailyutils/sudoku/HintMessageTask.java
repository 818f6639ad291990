/*
 * Checks the learner's answer for one tutorial step when a callback fires, provided the activity
 * run is still current. It first composes a feedback text from the step's kind and from the
 * MoveRecord's selected cell, digit bits and second cell. A record still in mode 0 whose answer
 * the hint accepts is moved to mode 1, saved and re-rendered. In every other case the composed
 * text is shown in the message view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Checks the selected answer: marks the step solved, or shows why the answer is not accepted. */
public final class HintMessageTask implements Function0 {

    public HintMessageTask(long now, TextView messageView, SudokuActivity activity, SudokuHint2 puzzleOrForced, MoveRecord state, String key) {
        this.puzzle = puzzleOrForced;
        this.state = state;
        this.activity = activity;
        this.messageView = messageView;
        this.key = key;
        this.time = now;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SudokuActivity activity = this.activity;
        String key = this.key;
        long now = this.time;
        if (SudokuActivity.isCurrentRun(activity, key, now)) {
            MoveRecord state = this.state;
            int selected = state.cell;
            int digit = state.digits;
            int backup = state.secondCell;
            SudokuHint2 puzzle = this.puzzle;
            int expected = puzzle.cell;
            int[] givens = puzzle.values;
            String mistake = puzzle.summary;
            String fix = puzzle.explanation;
            String collapsed;
            // Kinds 4 and 3 check the answer together with the second cell and skip the cell and
            // digit checks below. Other kinds test the cell with -1 in that slot.
            if (puzzle.kind == 4) {
                collapsed = puzzle.appliesTo(selected, digit, backup)
                        ? "回答正确。" + fix + "\n" + mistake
                        : "本步需要在指定空格选出可由裸对排除的全部候选。请选择后重试，棋盘未改变。";
            } else if (puzzle.kind == 3) {
                collapsed = puzzle.appliesTo(selected, digit, backup)
                        ? "回答正确。" + fix + "\n" + mistake
                        : "请选两格位于同一行、且都恰有相同两个候选的空格，并勾选这两个候选。可查看提示，棋盘未改变。";
            } else if (selected < 0 || selected >= 81) {
                collapsed = "先选择一个空格。";
            } else if (givens[selected] != 0) {
                collapsed = "这格已有数字，请选择一个空格。";
            } else if (digit == 0) {
                collapsed = "请选择数字后再检查。";
            } else if (puzzle.appliesTo(selected, digit, -1)) {
                collapsed = "回答正确。" + fix + "\n" + mistake;
            } else if (puzzle.kind == 2) {
                if (selected != expected) {
                    collapsed = "本步请观察" + SudokuUtils.cellName(expected) + "。";
                } else {
                    // digit and possible are compared as bit sets. Selected bits outside possible
                    // produce the first line, and possible bits left unselected produce the
                    // second, so both lines can appear together.
                    int possible = SudokuUtils.candidatesFor(givens, selected);
                    String cellLine = ((~possible) & digit) != 0 ? "所选候选中有数字已出现在同行、列或宫。" : "";
                    String missingLine = ((~digit) & possible) != 0 ? "还遗漏了未被行、列、宫排除的候选。" : "";
                    collapsed = cellLine + missingLine + "可查看提示后重试。";
                }
            } else if (puzzle.kind == 0) {
                collapsed = (SudokuUtils.candidatesFor(givens, selected) & digit) == 0
                        ? "这个数字与当前行、列或宫已有数字冲突。棋盘未改变，可重新选择。"
                        : "这不是本步预设的逻辑结论；仍有候选并不代表已经能确定答案。其他合法解题顺序不在本步判定范围内，可查看提示。";
            } else {
                collapsed = "本步规则尚不能排除你选的这个候选。请检查“" + puzzle.title + "”的适用区域；棋盘未改变。";
            }
            // The text above is built even when it goes unused. Only a record still in mode 0
            // advances, so a repeated check after success just shows the text.
            if (state.mode == 0 && puzzle.appliesTo(state.cell, state.digits, state.secondCell)) {
                state.mode = 1;
                SudokuActivity.saveProgress(activity, key, state);
                activity.render();
            } else {
                this.messageView.setText(collapsed);
            }
        }
        return unit;
    }

    public final SudokuHint2 puzzle;
    public final MoveRecord state;
    public final SudokuActivity activity;
    public final TextView messageView;
    public final String key;
    public final long time;
}
