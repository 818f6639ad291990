package gameoutcome

import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MoveResult

/** A played move with the index of the tile spawned after it, or -1 when none was spawned. */
class MoveOutcome(@JvmField val spawnIndex: Int, @JvmField val move: MoveResult)
