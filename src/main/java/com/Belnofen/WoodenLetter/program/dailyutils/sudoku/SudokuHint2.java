/*
 * Holds a hint for a guided step, built in one of three ways. From a SudokuHint it gets kind 0 if
 * that hint names a cell and kind 1 otherwise. A fixed pair-elimination hint gets kind 4, and a
 * fixed naked pair on cells 28 and 29 gets kind 3. Each keeps copies of the grid and notes.
 * appliesTo checks whether a user's cell, digit mask and second cell match the hint, and
 * valuesAfter returns the grid with the hint's digit placed for kind 0.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

public final class SudokuHint2 {
    public final String title;
    public final String explanation;
    public final String summary;
    public final int kind;
    public final int cell;
    public final int value;
    public final int[] masks;
    public final int[] values;
    public final int[] notes;
    public final int[] cells;

    public SudokuHint2(int[] values, int[] notes, SudokuHint hint) {
        kind = hint.cell >= 0 ? 0 : 1;
        this.cell = hint.cell;
        this.value = hint.value;
        this.title = hint.title;
        this.explanation = hint.text;
        this.summary = hint.describe();
        this.values = values.clone();
        this.notes = notes.clone();
        this.masks = hint.exclusions.clone();
        this.cells = hint.cells.clone();
    }

    public SudokuHint2(int[] values, int[] notes, int cell, int[] cells) {
        kind = 4;
        this.cell = cell;
        this.value = 0;
        this.title = "数对排除";
        this.values = values.clone();
        this.notes = notes.clone();
        this.masks = new int[81];
        // 130 为候选 1 与 7 的位掩码
        masks[cell] = 130;
        this.cells = cells.clone();
        this.explanation = "同一行已有两格只含候选1、7，因此其他格不能再使用这两个数字。";
        this.summary = SudokuUtils.cellName(cell) + "排除候选 " + SudokuUtils.maskToDigits(130) + "。只消除候选，不直接猜测答案。";
    }
    public SudokuHint2(int[] values) {
        kind = 3;
        // In the naked-pair form, value holds the second cell index, 29, not a digit; appliesTo
        // compares otherCell against it.
        this.cell = 28;
        this.value = 29;
        this.title = "识别裸对";
        this.values = values.clone();
        this.notes = new int[81];
        this.masks = new int[81];
        this.cells = new int[]{28, 29};
        this.explanation = "同一行的两格都只含候选1、7，这两个数字必被两格占用，但暂不能确定各自是哪一个。";
        this.summary = SudokuUtils.cellName(28) + "与" + SudokuUtils.cellName(29) + "形成候选{1,7}的裸对；可从同行其他格排除1、7。";
    }

    public final boolean appliesTo(int cell, int mask, int otherCell) {
        // For kind 3 the two cells may come in either order, but the mask must be exactly 130.
        if (kind == 3) {
            // 裸对：两格任意顺序，且候选为 1、7
            return ((cell == this.cell && otherCell == this.value) || (cell == this.value && otherCell == this.cell))
                    && mask == 130;
        }

        //排除类内容
        int[] masks = this.masks;
        // Kind 4 checks only the cell and an exact mask match, before the empty-cell test below.
        if (kind == 4) {
            return cell == this.cell && mask == masks[this.cell];
        }

        // 只处理范围内的空格
        if (cell < 0 || cell >= 81 || values[cell] != 0) {
            return false;
        }
        if (kind == 2) { // 数字内容，询问所有可填数字
            return cell == this.cell && mask == SudokuUtils.candidatesFor(values, cell);
        }

        // All remaining kinds accept exactly one digit bit. Example: for kind 0 with value 5, the
        // mask must be 32.
        if (Integer.bitCount(mask) != 1) { // 数字内容，询问单个数字
            return false;
        }
        if (kind == 0) {
            return cell == this.cell && mask == 1 << value;
        }

        // Here the answer matches if its single digit is among the exclusions recorded for that
        // cell.
        return (masks[cell] & mask) != 0;
    }

    public final int[] valuesAfter(boolean apply) {
        int[] result = values.clone();
        // Only kind 0 places a digit; every other kind returns an unchanged copy of the stored
        // grid.
        if (apply && kind == 0) {
            result[cell] = value;
        }
        return result;
    }
}
