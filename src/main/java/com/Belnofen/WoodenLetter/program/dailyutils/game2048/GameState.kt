package com.Belnofen.WoodenLetter.program.dailyutils.game2048

/**
 * One position of a 2048 game: the tiles row by row (0 = empty), the score, whether a 2048 tile
 * was reached, and whether the win and the loss have been shown to the player.
 */
class GameState(
    @JvmField val board: IntArray,
    @JvmField val score: Long,
    @JvmField val won: Boolean,
    @JvmField val winShown: Boolean,
    @JvmField val lossShown: Boolean
) {
    val tiles: IntArray get() = board
    val moved: Boolean get() = won
    val continueAfterWin: Boolean get() = winShown
    val status: Int get() = computeStatus()

    fun copyTiles(): IntArray = board.copyOf()

    /** 2: a win to announce; 3: no move left, a loss to announce; 1: lost and shown; 0: playing. */
    fun computeStatus(): Int = when {
        won && !winShown -> 2
        !canMove() -> if (lossShown) 1 else 3
        else -> 0
    }

    /** True while a cell is empty or two neighbours in a row or column are equal. */
    fun canMove(): Boolean {
        val side = Math.sqrt(board.size.toDouble()).toInt()
        for (i in board.indices) {
            if (board[i] == 0) return true
            val row = i / side
            val column = i % side
            if (column + 1 < side && board[i + 1] == board[i]) return true
            if (row + 1 < side && board[i + side] == board[i]) return true
        }
        return false
    }
}
