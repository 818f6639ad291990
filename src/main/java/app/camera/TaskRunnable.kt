/*
 * Runs one of four actions picked by kind, casting the untyped arguments to the types that action
 * needs. Kind 0 queues a SolveTask on an executor, kind 1 ends a timed-out sudoku check, and other
 * kinds forward longArg and the arguments to _arrayAdd or _set.
 */
package app.camera

import app.callback.ResultCallback
import app.camera.SolveTask
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.quaneren.JSArray
import com.quaneren.JSObject
import com.quaneren.OooOo_2
import java.util.concurrent.Executor
import java.util.concurrent.Future

/** Runnable whose action is picked by [kind]; the meaning of the arguments depends on it. */
class TaskRunnable(
    val firstArg: Any,
    val longArg: Long,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : Runnable {
    /**
     * Sets kind to 0 and puts the executor in secondArg and the callback in thirdArg, the slots
     * that branch reads.
     */
    constructor(contextHolder: ContextHolder, executor: Executor, longArg: Long, callback: ResultCallback) : this(contextHolder, longArg, executor, callback, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val cameraTaskRunner = firstArg as ContextHolder
                val options = secondArg as Executor
                val executor = thirdArg as ResultCallback
                val next = cameraTaskRunner.context
                options.execute(SolveTask(cameraTaskRunner, next, options, executor, longArg, 1))
            }

            1 -> {
                val activity = firstArg as SudokuActivity
                val corners = secondArg as IntArray
                val future = thirdArg as Future<*>?
                val controller = activity.checkState
                // Acts only if the check state still matches this longArg, corners and draft, so a
                // stale timeout does nothing.
                if (controller.matches(longArg, corners, activity.draft)) {
                    // Marks the check invalid, advances generation and stores a timeout notice
                    // before cancelling the future.
                    controller.valid = false
                    controller.generation += 1L
                    controller.backupState = "检查超时，尚未确认是否唯一解。草稿已保留，可稍后重新检查。"
                    future?.cancel(true)
                    // Only the import page's status is refreshed.
                    if (activity.page == "import") activity.refreshStatus()
                }
            }

            2 -> {
                val spec = firstArg as OooOo_2
                val next = secondArg as JSArray?
                val transferArgsBacker = thirdArg
                spec.OooO0O0._arrayAdd(longArg, next, transferArgsBacker)
            }

            else -> {
                // Any kind besides 0, 1 or 2 lands here and always passes the key "console".
                val spec = firstArg as OooOo_2
                val next = secondArg as JSObject?
                val transferArgsBacker = thirdArg as JSObject?
                spec.OooO0O0._set(longArg, next, "console", transferArgsBacker)
            }
        }
    }
}
