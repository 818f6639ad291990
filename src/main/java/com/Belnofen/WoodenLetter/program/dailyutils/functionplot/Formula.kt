/*
 * Holds one plotted formula: its expression parts, visibility, an x range, a y range that defaults
 * to the x range given at construction, the stroke and note, and a group number derived from kind.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import java.util.UUID

/**
 * 函数绘图中的一条公式及其显示参数。
 */
data class Formula(
    val id: String = UUID.randomUUID().toString(),
    var kind: Int = 0,
    var parts: List<String> = listOf("sin(x)"),
    var visible: Boolean = true,
    var min: Double = -6.0,
    var max: Double = 6.0,
    var minY: Double = min,
    var maxY: Double = max,
    val title: String = "",
    var stroke: Float = 2f,
    var dashed: Boolean = false,
    var note: String = ""
) {
    // kind 小于 4 为第 0 组，等于 4 为第 1 组，其余为第 2 组
    val kindGroup: Int
        get() = when {
            // For example, kind 3 or any negative kind gives group 0, kind 4 gives group 1, and
            // kind 5 or higher gives group 2.
            kind < 4 -> 0
            kind == 4 -> 1
            else -> 2
        }

}
