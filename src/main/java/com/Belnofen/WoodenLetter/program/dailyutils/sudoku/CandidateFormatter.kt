/*
 * Renders a cell's note bitmask as text; kind 0 space-joins a list of digits, each rendered by a
 * kind 1 instance for the same cell.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ValueCallback2

class CandidateFormatter(
    val holder: NumberPadView,
    val cellIndex: Int,
    val kind: Int,
) : ValueCallback2 {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val list = value as List<*>
                list.joinToString(separator = " ") { n ->
                    CandidateFormatter(holder, cellIndex, 1).invoke(n as Int) as CharSequence
                }
            }
            else -> {
                val n = value as Int
                // Notes 10 sets bits 1 and 3, so digit 3 shows "3" and digit 2 shows "·".
                if (holder.notes[cellIndex] and (1 shl n) != 0) n.toString() else "·"
            }
        }
    }
}
