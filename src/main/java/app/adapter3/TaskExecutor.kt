/*
 * Runs commands either by posting them to an Android Handler or by handing them to a thread pool.
 * The choice rests on an integer kind fixed at construction, and execute dispatches on it, casting
 * target to the matching type.
 */
package app.adapter3

import threading.PriorityThreadFactory
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

class TaskExecutor : Executor {

    val kind: Int
    /**
     * A Handler for kinds 0 to 2 and an ExecutorService for any other kind, cast unchecked in
     * execute, so kind and target must agree.
     */
    val target: Any

    /**
     * The kind given here must be 0, 1 or 2, since any other kind makes execute cast the Handler
     * to ExecutorService.
     */
    constructor(handler: Handler, kind: Int) {
        this.kind = kind
        this.target = handler
    }

    // Kind 3 runs on a two-thread pool, every other kind posts to the main looper.
    constructor(kind: Int) {
        this.kind = kind
        this.target = if (kind == 3) {
            Executors.newFixedThreadPool(2, PriorityThreadFactory(2))
        } else {
            Handler(Looper.getMainLooper())
        }
    }

    override fun execute(command: Runnable) {

        when (kind) {
            0 -> (target as Handler).post(command)
            1 -> {
                val handler = target as Handler
                // post returns false when the looper is quitting; kinds 1 and 2 turn that into
                // RejectedExecutionException, while kind 0 does not check it.
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            2 -> {
                val handler = target as Handler
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            else -> (target as ExecutorService).execute(command)
        }
    }

    companion object {
        /**
         * Starts null; volatile, so an executor stored by one thread is seen by others.
         */
        @Volatile
        @JvmField
        var instance: TaskExecutor? = null
    }
}
