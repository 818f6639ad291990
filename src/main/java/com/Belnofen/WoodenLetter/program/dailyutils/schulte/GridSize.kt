package com.Belnofen.WoodenLetter.program.dailyutils.schulte

/** Schulte table sizes: [side] cells a row, [cellCount] numbers in all. */
enum class GridSize(val side: Int, val label: String) {
    EASY(3, "入门 (3×3)"),
    SIMPLE(4, "简单 (4×4)"),
    NORMAL(5, "标准 (5×5)"),
    HARD(6, "进阶 (6×6)"),
    EXPERT(7, "挑战 (7×7)");

    val count: Int get() = side
    val dimension: Int get() = side
    val cellCount: Int get() = side * side

    fun label(): String = label
    fun size(): Int = side
    fun count(): Int = cellCount

    companion object {
        /** The size with [side] cells a row, or [NORMAL]. */
        @JvmStatic
        fun from(side: Int): GridSize = entries.firstOrNull { it.side == side } ?: NORMAL
    }
}
