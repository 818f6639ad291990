/*
 * Supplies Sudoku boards in two ways. loadPuzzle steps a fixed set of puzzles through SudokuUtils
 * hints until a hint with the requested title comes up, and caches the board and working state at
 * that point. generateVariant relabels and permutes one of the base puzzles from a seed until
 * solveDifficulty rates the result at the requested level.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import java.util.Random
import java.util.concurrent.ConcurrentHashMap

object SudokuGenerator {
    /**
     * This is shared across threads; stored arrays are never handed out directly, so callers
     * cannot change the cached state.
     */
    val CACHE = ConcurrentHashMap<String, Pair<IntArray, IntArray>>()
    val PUZZLE_STRINGS = arrayOf(
        "530070000600195000098000060800060003400803001700020006060000280000419005000080079",
        "040000705800900200002500609000700450000030000109000000080001007400600001050000800",
        "570000000009200006000700000000000004010009000402010005600020001000500090801030052",
    )
    val TECHNIQUE_NAMES = arrayOf("唯一候选", "基础排除", "数对排除", "区块排除", "X-Wing")
    val LEVEL_NAMES = arrayOf("简单", "中等", "困难")

    fun loadPuzzle(technique: String): Pair<IntArray, IntArray>? {
        CACHE[technique]?.let {
            return Pair(it.first.clone(),it.second.clone())
        }
        for (puzzle in PUZZLE_STRINGS + arrayOf("402600000003490520160002000600005007000020430000000000000000893000000015000870000")) {
            val board = SudokuUtils.parsePuzzle(puzzle)
            val working = IntArray(81)
            for (attempt in 0 until 400) {
                // The loop ends when no hint is found or after 400 steps; the state is captured
                // before the matching hint is applied.
                val step = SudokuUtils.findHint(board,working,true) ?: break
                if (step.title == technique) {
                    val access = Pair(board.clone(),working.clone())
                    // If another thread cached this technique first, its entry is reused, so every
                    // caller gets the same state.
                    val cached = CACHE.putIfAbsent(technique,access) ?: access
                    return Pair(cached.first.clone(),cached.second.clone())
                }
                SudokuUtils.applyHint(board,working,step)
            }
        }
        return null
    }

	fun generate(difficulty: Int, seed: Number): IntArray = generateVariant(difficulty, seed.toLong())

	fun generateVariant(difficulty: Int, seed: Long): IntArray {
	        // difficulty indexes PUZZLE_STRINGS, so it must be 0 to 2.
	        val base = SudokuUtils.parsePuzzle(PUZZLE_STRINGS[difficulty])
	        repeat(12) { attempt ->
	          val random = Random(seed + attempt)
	          val digits = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9).also { SudokuUtils.shuffle(it,random) }
	          val rows = SudokuUtils.randomPermutation(random)
	          val cols = SudokuUtils.randomPermutation(random)
	          val transpose = random.nextBoolean()
	          val output = IntArray(81) { index ->
	            val targetRow = rows[index / 9]
	            val targetCol = cols[index % 9]
	            val source = base[if (transpose) targetCol * 9 + targetRow else targetRow * 9 + targetCol]
	            // Givens are relabelled through the shuffled digits, so source 5 becomes
	            // digits[4]; blanks stay 0.
	            if (source == 0) 0 else digits[source - 1]
	          }
	          if (SudokuUtils.solveDifficulty(output) == difficulty) return output
	        }
	        // When none of the 12 variants rates at the target difficulty, the base puzzle is
	        // returned unchanged.
	        return base
      }
}
