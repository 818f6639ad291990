/*
 * Holds one sudoku lesson: its metadata, the parsed starting grid and an unmodifiable list of
 * SudokuHint2 steps. The chain constructor replays a fill sequence on a working copy of the grid
 * and turns each entry into a level-0 hint. Each step gets the grid as it was before its own fill.
 * The second constructor fixes a naked-pair lesson and takes the steps from the caller.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 数独专题课：题面、来源署名和逐步讲解。 */
public final	class PairTutorial
{
	/** 课程ID。 */
	public final String id;
	/** 课程标题。 */
	public final String title;
	/** 课程学习目标。 */
	public final String summary;
	/** 初始盘面。 */
	public final int[] puzzle;
	/** 课程的逐步讲解。 */
	public final List steps;
	/** 题面来源页。 */
	public final String sourceUrl;
	/** 来源署名与说明。 */
	public final String credit;

	/** 按给定的填数链生成逐步讲解；每步为 {格, 数字} 或 {格, 数字, 区域}。 */
	public PairTutorial(String id, String title, String summary, String puzzleText, String sourceUrl, String credit, int[][] chain)
	{
		this.id = id;
		this.title = title;
		this.summary = summary;
		this.sourceUrl = sourceUrl;
		this.credit = credit;
		puzzle = SudokuUtils.parsePuzzle(puzzleText);

		// The working copy moves forward one fill per entry, so the puzzle array itself keeps the
		// starting grid.
		int[] working = puzzle.clone();
		ArrayList list = new ArrayList();
		for (int k = 0; k < chain.length; k++)
		{
			int cell = chain[k][0];
			int value = chain[k][1];
			// A third element is an index into SudokuUtils.UNITS that the text shows as a row
			// number plus one, so {5, 7, 2} reads 第3行. Two-element entries are explained as single
			// candidates.
			String logic = chain[k].length > 2
				? "第" + (chain[k][2] + 1) + "行中，数字 " + value + " 只在" + SudokuUtils.cellName(cell) + "保留合法候选，因此可确定这一格。"
				: SudokuUtils.cellName(cell) + "排除同行、列、宫已有数字后，只剩候选 " + value + "。";
			SudokuHint hint = new SudokuHint(chain[k].length > 2 ? "基础排除" : "唯一候选", logic, 0, cell, value, new int[81], chain[k].length > 2 ? SudokuUtils.UNITS[chain[k][2]] : new int[]{cell});
			list.add(new SudokuHint2(working, new int[81], hint));
			// The fill is applied only after the step is created, so each step's grid still has
			// this cell empty.
			working[cell] = value;
		}
		steps = Collections.unmodifiableList(list);
	}

	/** 裸对专题课，步骤由调用方给出。 */
	public PairTutorial(ArrayList list)
	{
		id = "puzzlemaker-pair";
		title = "两格锁定两个数";
		summary = "先识别两格裸对，再亲手排除候选并填数，共6个练习。";
		sourceUrl = "https://commons.wikimedia.org/wiki/File:Sudoku-1.jpg";
		credit = "作者 Puzzlemaker42，2026-02-20，Wikimedia Commons 原作，CC0。此课是开放题面的裸对技巧选段，不宣称世界名题。教学文字为本应用编写。";
		puzzle = SudokuUtils.parsePuzzle("054000000106005020000000403000600294000000000635009000703000000080700905000000360");
		// The caller's list is copied before it is wrapped, so later changes to that list never
		// reach steps.
		steps = Collections.unmodifiableList(new ArrayList(list));
	}
}
