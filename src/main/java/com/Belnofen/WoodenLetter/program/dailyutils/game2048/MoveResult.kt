package com.Belnofen.WoodenLetter.program.dailyutils.game2048

/** One swipe on the board: the tiles after it, the score it gained, whether it changed the board and how each tile moved. */
class MoveResult(
    @JvmField val tiles: IntArray,
    @JvmField val scoreGained: Long,
    @JvmField val changed: Boolean,
    @JvmField val moves: List<TileMove>
)
