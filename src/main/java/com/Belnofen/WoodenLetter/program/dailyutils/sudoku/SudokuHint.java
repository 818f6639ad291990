/*
 * Value object for one solving step: either a placement (cell ≥ 0 with a value) or a pure
 * elimination (cell -1, with per-cell masks where bit n is digit n). SudokuUtils.applyHint applies
 * a step to a grid, and describe turns it into action text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import app.capture.ClockKeyBuilder;

/** 一条解题提示：在目标格填入一个数字，或从若干格排除候选。 */
public final	class SudokuHint
{
	/** 技巧名称。 */
	public final String title;
	/** 提示说明文字。 */
	public final String text;
	/** 技巧等级：0 基础（唯一候选/基础排除），1 数对/区块排除，2 X-Wing。 */
	public final int kind;
	/** 确定数字目标格；纯排除时为-1。 */
	public final int cell;
	/** 目标格确定数字；纯排除时为0。 */
	public final int value;
	/** 纯排除时每格要排除的候选掩码；确定数字时为全0。 */
	public final int[] exclusions;
	/** 提示涉及的格（所在区域或目标格）。 */
	public final int[] cells;

	/** 构造一个提示。 */
	public SudokuHint(String title, String text, int kind, int cell, int value, int[] exclusions, int... cells)
	{
		this.title = title; this.text = text; this.kind = kind; this.cell = cell;
		this.value = value; this.exclusions = exclusions; this.cells = cells;
	}

	/** 提示的操作部分：填入哪个数字，或各格排除哪些候选。 */
	public final String describe()
	{
		// A placement reads only cell and value. An elimination lists every cell with a nonzero
		// mask, e.g. mask 0x48 on cell 0 gives 第1行第1列 排除 36；.
		if (cell >= 0) return ClockKeyBuilder.appendParts(new StringBuilder().append(SudokuUtils.cellName(cell)).append("可填入 "), value, "。");
		StringBuilder result = new StringBuilder();
		for (int index = 0; index < 81; index++) if (exclusions[index] != 0)
			result.append(SudokuUtils.cellName(index)).append(" 排除 ").append(SudokuUtils.maskToDigits(exclusions[index])).append("；");
		return result.toString();
	}
}
