package com.Belnofen.WoodenLetter.program.dailyutils.game2048

/** One 2048 game: the [current] board state, the [previous] one for undo, the best score and whether it is [fresh]. */
class Game(
    @JvmField val current: GameState,
    @JvmField val previous: GameState?,
    @JvmField val bestScore: Long,
    @JvmField val fresh: Boolean
)
