/*
 * Runs a puzzle solve off the UI thread and hands the result back on it, with one class covering
 * both phases and the action code choosing the phase. Action 0 checks solvability and runs
 * PuzzleSolver with a listener tied to the shared stop flag. It wraps the collected moves in a
 * SolveResult and posts an action-1 instance through runOnUiThread. Action 1 turns the moves into
 * hints only if the request is still current.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle

import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import solver.SolveResult
import java.util.concurrent.atomic.AtomicBoolean

class SolveTask private constructor(
    private val action: Int,
    private val board: PuzzleBoard2,
    private val payload: Any,
    private val activity: SlidingPuzzleActivity,
    private val stop: AtomicBoolean,
    private val moveCallCount: Long
) : Runnable {
    constructor(
        board: PuzzleBoard2,
        positions: IntArray,
        activity: SlidingPuzzleActivity,
        stop: AtomicBoolean,
        moveCallCount: Long
    ) : this(0, board, positions, activity, stop, moveCallCount)

    constructor(
        stop: AtomicBoolean,
        activity: SlidingPuzzleActivity,
        board: PuzzleBoard2,
        moveCallCount: Long,
        result: SolveResult
    ) : this(1, board, result, activity, stop, moveCallCount)

    override fun run() {
        if (action == 0) {
            val posArr = payload as IntArray
            val dimension = board.size
            val solveEnergyWatcher = DispatchingListener(12, stop)
            PuzzleBoard2.checkSolvable(posArr, dimension)
            val hintStrategy = PuzzleSolver(dimension, posArr, solveEnergyWatcher)
            val plans = hintStrategy.moves
            val planPool: List<Int> = plans
            var footstepSequence: SolveResult
            try {
                hintStrategy.solve() // Search
                footstepSequence = SolveResult(1, planPool)
            } catch (e: PuzzleCancelledException) {
                footstepSequence = SolveResult(
                    if (e.cancelled) 4 else if (plans.isNotEmpty()) 2 else 3,
                    if (e.cancelled) emptyList() else planPool
                )
            }
            activity.runOnUiThread(SolveTask(stop, activity, board, moveCallCount, footstepSequence))
        } else {
            val hintSeq = payload as SolveResult
            val plans = hintSeq.positions
            val mode = hintSeq.status
            // The result is dropped in any of these cases: the task was stopped, the activity is
            // paused or destroyed, or the current game or its limitMillis no longer matches what
            // was captured at launch. This keeps a stale solve from writing into a newer game.
            if (!stop.get() && activity.resumed
                && activity.currentGame() === board && board.limitMillis == moveCallCount && !activity.isDestroyed) {
                activity.saveFuture = null
                if (plans.isEmpty()) {
                    // A cancelled solve (status 4) stays silent, while any other empty result
                    // shows the budget toast.
                    if (mode != 4) {
                        Toast.makeText(activity, R.string.puzzle_hint_budget, Toast.LENGTH_LONG).show()
                    }
                } else {
                    activity.moveHistory.addAll(plans.toList())
                    activity.moveHistory.peekFirst()?.let {
                        activity.showHint(it)
                    }
                }
            }
        }
    }
}
