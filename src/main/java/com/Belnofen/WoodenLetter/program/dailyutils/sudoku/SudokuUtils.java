/*
 * Static sudoku engine for 81-cell row-major grids, where 0 means empty and candidate sets are
 * masks with bit n for digit n. findHint searches for techniques on allCandidates minus a
 * caller-held excluded mask. applyHint feeds each result back, and solveDifficulty loops the two
 * to grade a puzzle. countSolutionsUpTo backtracks to check uniqueness, while parsePuzzle,
 * cellName and maskToDigits convert between text and grids.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import app.capture.ClockKeyBuilder;
import java.util.Random;
import java.util.concurrent.CancellationException;

/** 数独盘面校验、候选枚举、提示查找、求解计数和题面解析的公共工具类。
 * <p>全部为静态方法；盘面使用长度81的整型数组，行优先索引（0..80）。 */
public abstract class SudokuUtils
{
	/** 全部27个区域的格索引（行、列、宫各9个）。 */
	public static final int[][] UNITS = new int[27][9];
	/**
	 * Units 0–8 are rows, 9–17 columns and 18–26 boxes, taken left to right and top to bottom. For
	 * example, cell 40 sits at position 4 of row 4, of column 13 and of box 22.
	 */
	static
	{
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
			{
				UNITS[r][c] = r * 9 + c;
				UNITS[9 + c][r] = r * 9 + c;
				UNITS[18 + r / 3 * 3 + c / 3][r % 3 * 3 + c % 3] = r * 9 + c;
			}
	}

	/** 随机生成0..8的置换，只在三个一组的带之间和带内洗牌。 */
	public static int[] randomPermutation(Random r)
	{
		int[] bands = {0, 1, 2};
		shuffle(bands, r);
		int[] p = new int[9];
		for (int b = 0; b < 3; b++)
		{
			int[] within = {0, 1, 2};
			shuffle(within, r);
			// Each group of three stays together, so reordering rows or columns by p keeps every
			// box intact.
			for (int i = 0; i < 3; i++) p[b * 3 + i] = bands[b] * 3 + within[i];
		}
		return p;
	}

	/** 对盘面应用一个提示：填入数字，或把排除的候选记入笔记。 */
	public static void applyHint(int[] values, int[] notes, SudokuHint hint)
	{
		// A placement overwrites the value, while an elimination ORs its masks into notes, which
		// findHint then treats as excluded.
		if (hint.cell >= 0) values[hint.cell] = hint.value;
		else for (int cell = 0; cell < 81; cell++) notes[cell] |= hint.exclusions[cell];
	}

	/** 某空格在当前盘面的全部合法候选（同行、列、宫均无同数字）。 */
	public static int candidatesFor(int[] g, int cell)
	{
		if (g[cell] != 0) return 0;
		// 0x3FE sets bits 1 to 9. Clearing the same digit again from a second peer does nothing.
		int mask = 0x3FE; // 候选位掩码：位n表示候选n（bit0占位不用）
		for (int other = 0; other < 81; other++)
		{
			if (!sharesUnit(cell, other)) continue;
			int value = g[other];
			if (value != 0) mask &= ~(1 << value);
		}
		return mask;
	}

	/** 枚举全盘候选（已填格候选为0）。 */
	public static int[] allCandidates(int[] g)
	{
		int[] result = new int[81];
		for (int cell = 0; cell < 81; cell++) result[cell] = candidatesFor(g, cell);
		return result;
	}

	/** 统计盘面解的个数（最多到2，用于唯一性判定）。 */
	public static int countSolutions(int[] g)
	{
		if (!isValidGrid(g)) return 0;
		// Invalid grids give 0 before any search. The clone keeps the caller's array out of the
		// backtracking.
		return countSolutionsUpTo(g.clone(), 2, null);
	}

	/** The mask bit of digit d (1 to 9). */
	public static int bit(int d)
	{
		return 1 << d;
	}

	/** 掩码转可读候选数字串（如 236）。 */
	public static String maskToDigits(int mask)
	{
		StringBuilder sb = new StringBuilder();
		for (int v = 1; v <= 9; v++) if ((mask & (1 << v)) != 0) sb.append(v);
		return sb.toString();
	}

	/** 用提示技巧求解并评定难度：返回用到的最高技巧等级（0基础,1数对/区块,2X-Wing），无法解完时返回-1。 */
	public static int solveDifficulty(int[] puzzle)
	{
		int[] g = puzzle.clone();
		int[] excluded = new int[81];
		int hardest = 0;
		for (int step = 0; step < 1000; step++)
		{
			StringBuilder empty = new StringBuilder();
			for (int cell : g) empty.append(cell);
			// The whole grid is checked for a remaining 0. Once none is left, the highest kind
			// seen so far is returned.
			if (!empty.toString().contains("0")) return hardest;
			SudokuHint hint = findHint(g, excluded, true);
			// With every technique enabled, a null hint means the solver is stuck, which grades as
			// -1.
			if (hint == null) return -1;
			hardest = Math.max(hardest, hint.kind);
			applyHint(g, excluded, hint);
		}
		return -1;
	}

	/** mode为0时line是行、offset是列；否则line是列、offset是行。 */
	public static int cellIndex(int mode, int line, int offset)
	{
		// Example: cellIndex(1, 2, 5) = 5*9+2 = 47, column 2 of row 5.
		return mode == 0 ? line * 9 + offset : offset * 9 + line;
	}

	/** 查找下一步提示。
	 * @param allowAdvanced false只允许唯一候选和同区域唯一位置；true时再依次尝试数对、区块和X-Wing。
	 * @return 可按提示文字复现的一步填数或排除；无提示或盘面无效时返回null。 */
	public static SudokuHint findHint(int[] g, int[] excluded, boolean allowAdvanced)
	{
		if (!isValidGrid(g)) return null;
		int[] candidates = allCandidates(g);
		for (int cell = 0; cell < 81; cell++) candidates[cell] &= ~excluded[cell];
		// An empty cell with no candidates left is a contradiction, so no hint is given.
		for (int cell = 0; cell < 81; cell++) if (g[cell] == 0 && candidates[cell] == 0) return null;
		// The search order picks the winner: the first naked single in cell order, then hidden
		// singles by unit (rows, columns, boxes) and digit. A mask of 0x20 yields digit 5.
		for (int cell = 0; cell < 81; cell++)
			if (Integer.bitCount(candidates[cell]) == 1)
				return new SudokuHint("唯一候选", SudokuUtils.cellName(cell) + "的行、列和宫排除其他数字后，仅剩一个合法候选。", 0, cell, Integer.numberOfTrailingZeros(candidates[cell]), new int[81], cell);
		for (int[] unit : UNITS)
			for (int value = 1; value <= 9; value++)
			{
				int count = 0, at = -1;
				// Filled cells have mask 0, so only empty cells count as places.
				for (int cell : unit) if ((candidates[cell] & (1 << value)) != 0) { count++; at = cell; }
				if (count == 1) return new SudokuHint("基础排除", ClockKeyBuilder.formatDigitNote(value, "同一行、列或宫中，数字 ", " 只有一个可放置位置。"), 0, at, value, new int[81], unit);
			}
		if (!allowAdvanced) return null;

		for (int[] unit : UNITS)
			for (int i = 0; i < 9; i++) if (Integer.bitCount(candidates[unit[i]]) == 2)
			{
				int mask = candidates[unit[i]], siblings = 0;
				for (int other : unit) if (candidates[other] == mask) siblings++;
				// Exactly two cells must share this two-digit mask, e.g. 0x0C for 2 and 3. The
				// pair is returned only if some other cell actually loses a digit.
				if (siblings != 2) continue;
				int[] excl = new int[81]; boolean hit = false;
				for (int other : unit) if (candidates[other] != mask) { excl[other] = candidates[other] & mask; hit |= excl[other] != 0; }
				if (hit) return new SudokuHint("数对排除", "同一区域恰有两格只含候选 " + maskToDigits(mask) + "，这两个数字被两格占用，可从其他格排除。", 1, -1, 0, excl, unit);
			}

		// 区块排除：某数字在一个区域内的候选全部落在另一区域中，则另一区域其余格可排除该数字
		for (int outer = 0; outer < 27; outer++) for (int inner = 0; inner < 27; inner++) if (outer == inner) continue; else for (int value = 1; value <= 9; value++)
		{
			int later = 0, escapes = 0;
			for (int cell : UNITS[outer]) if ((candidates[cell] & (1 << value)) != 0) { later++; boolean covered = false; for (int other : UNITS[inner]) if (other == cell) { covered = true; break; } if (!covered) escapes++; }
			// later counts the cells in outer that hold the digit, and escapes counts those
			// outside inner. Two or more cells all inside inner can only happen where a line meets
			// a box.
			if (later < 2 || escapes > 0) continue;
			int[] excl = new int[81];
			for (int cell : UNITS[inner])
			{
				boolean shared = false;
				for (int source : UNITS[outer]) if (source == cell) { shared = true; break; }
				if (!shared) excl[cell] = candidates[cell] & (1 << value);
			}
			// The hint is returned only if at least one cell outside the overlap still holds the
			// digit.
			for (int removed : excl) if (removed != 0)
				return new SudokuHint("区块排除", ClockKeyBuilder.formatDigitNote(value, "一个区域中数字 ", " 的所有候选都落在与另一区域的交集内，可排除另一区域交集外的该候选。"), 1, -1, 0, excl, UNITS[outer]);
		}

		// X-Wing：两条平行线上某数字的候选位置相同且恰为两处，则交叉线上其他位置可排除该数字
		for (int mode = 0; mode < 2; mode++) for (int value = 1; value <= 9; value++) for (int first = 0; first < 8; first++) for (int second = first + 1; second < 9; second++)
		{
			int firstMask = 0, secondMask = 0;
			for (int i = 0; i < 9; i++)
			{
				if ((candidates[cellIndex(mode, first, i)] & (1 << value)) != 0) firstMask |= 1 << i;
				if ((candidates[cellIndex(mode, second, i)] & (1 << value)) != 0) secondMask |= 1 << i;
			}
			// firstMask bit i marks position i along the line. If a digit sits only at columns 1
			// and 6 in rows 2 and 5 (mask 0x42 both), it can be removed from columns 1 and 6 in
			// every other row.
			if (firstMask != secondMask || Integer.bitCount(firstMask) != 2) continue;
			int[] excl = new int[81], cells = new int[4]; boolean hit = false;
			for (int i = 0, j = 0; i < 9; i++) if ((firstMask & (1 << i)) != 0)
			{
				// cells collects the four corners of the pattern, two per shared position.
				cells[j++] = cellIndex(mode, first, i); cells[j++] = cellIndex(mode, second, i);
				for (int line = 0; line < 9; line++)
					if (line != first && line != second)
					{
						int other = cellIndex(mode, line, i);
						excl[other] = candidates[other] & (1 << value);
						hit |= excl[other] != 0;
					}
			}
			if (hit) return new SudokuHint("X-Wing", ClockKeyBuilder.formatDigitNote(value, "两条平行区域的数字 ", " 各恰有两个候选，且位于相同的两条交叉区域，形成四角，可排除交叉区域其他位置。"), 2, -1, 0, excl, cells);
		}
		return null;
	}

	/** 将81个数字（0或点视为空格，允许空白分隔）解析为盘面数组。
	 * @throws IllegalArgumentException 去掉空白后不是恰好81个数字或点时抛出。 */
	public static int[] parsePuzzle(String text)
	{
		String normalized = text.replaceAll("\\s", "");
		if (!normalized.matches("[0-9.]{81}")) throw new IllegalArgumentException("请输入81个数字；0或点表示空格，换行和空白分隔符会被忽略。");
		int[] g = new int[81];
		for (int i = 0; i < 81; i++)
			g[i] = normalized.charAt(i) == '.' ? 0 : normalized.charAt(i) - '0';
		return g;
	}

	/** 两个不同的格是否同行/列/宫。 */
	public static boolean sharesUnit(int a, int b)
	{
		// a/27 gives the band and a%9/3 the stack. Cells 0 and 20 share band 0 and stack 0, so
		// they share a box.
		return a != b && (a / 9 == b / 9 || a % 9 == b % 9 || (a / 27 == b / 27 && a % 9 / 3 == b % 9 / 3));
	}

	/** 格编号（0..80）的可读位置。 */
	public static String cellName(int cell)
	{
		// Cell 40 gives 第5行第5列.
		return ClockKeyBuilder.appendParts(new StringBuilder("第").append(cell / 9 + 1).append("行第"), cell % 9 + 1, "列");
	}

	public static void shuffle(int[] a, Random r)
	{
		// Fisher–Yates: position i swaps with a random index in 0..i.
		for (int i = a.length - 1; i > 0; i--)
		{
			int j = r.nextInt(i + 1);
			int t = a[i]; a[i] = a[j]; a[j] = t;
		}
	}

	/** 回溯计数解的个数，达到limit即停止；collect非空时记录找到的解。 */
	public static int countSolutionsUpTo(int[] g, int limit, int[][] collect)
	{
		// Checked on every recursive call, so interrupting a worker thread stops the search with
		// CancellationException.
		if (Thread.currentThread().isInterrupted()) throw new CancellationException();
		int best = -1, bestCount = 10, bestMask = 0;
		for (int cell = 0; cell < 81; cell++)
		{
			if (g[cell] != 0) continue;
			int mask = candidatesFor(g, cell);
			int count = Integer.bitCount(mask);
			if (count == 0) return 0;
			// Picks the empty cell with the fewest candidates and stops at once on a single. Any
			// empty cell with zero candidates is a dead end.
			if (count < bestCount) { bestCount = count; best = cell; bestMask = mask; if (count == 1) break; }
		}
		if (best < 0)
		{
			// With no empty cell left, the grid is a solution, and collect[0] keeps the last one
			// found.
			if (collect != null) collect[0] = g.clone();
			return 1;
		}
		int total = 0;
		for (int value = 1; value <= 9 && total < limit; value++)
		{
			if ((bestMask & (1 << value)) == 0) continue;
			g[best] = value;
			// Passing limit - total stops deeper searches early. With limit 2, once the first
			// branch finds 1, later branches may find only 1 more.
			total += countSolutionsUpTo(g, limit - total, collect);
		}
		// Resets the cell before returning, so the grid ends the call as it started.
		g[best] = 0;
		return total;
	}

	/** 盘面长度为81、数字在0..9且任何区域内无重复数字。 */
	public static boolean isValidGrid(int[] g)
	{
		if (g == null || g.length != 81) return false;
		for (int[] unit : UNITS)
		{
			int seen = 0;
			for (int cell : unit)
			{
				int value = g[cell];
				// Digits outside 0..9 fail right away, and a repeated bit within any unit means a
				// clash.
				if (value < 0 || value > 9) return false;
				if (value == 0) continue;
				int bit = 1 << value;
				if ((seen & bit) != 0) return false;
				seen |= bit;
			}
		}
		return true;
	}
}
