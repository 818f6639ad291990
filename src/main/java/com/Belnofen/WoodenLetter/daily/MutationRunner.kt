/*
 * Runs one write on the IO dispatcher, then reloads and publishes a snapshot, then reports the
 * outcome. The error choice, the reload loop and the final message all work through shared
 * view-model state: refreshDeferred, needsSnapshot, messageRes, busy and pendingRevision.
 * onCommitted runs last, and only when neither step set an error. The finally block releases busy
 * and pendingRevision on every exit, cancellation included.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal class MutationRunner<T>(
    private val viewModel: DailyViewModel,
    private val op: Long,
    private val block: () -> T,
    private val onCommitted: (T) -> Unit
) {
    suspend fun run() {
        // Monotonic start time, used only for the elapsed time logged on unlock.
        val lockedAt =
            SystemClock.elapsedRealtime()
        var resource: Int? = null
        var onSuccess: (() -> Unit)? = null
        try {
            try {
                val committed = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    DailyViewModel.logEvent(viewModel, "write_start")
                    val result = block.invoke()
                    DailyViewModel.logEvent(viewModel, "write_committed")
                    result
                }
                // Held back so that onCommitted runs only after the reload, and not at all if an
                // error message gets set.
                onSuccess = { onCommitted(committed) }
                resource = null
            } catch (
                cause: CancellationException
            ) {
                // CancellationException is an Exception, so it is rethrown first; otherwise a
                // cancelled write would be reported as a failure.
                throw cause
            } catch (
                error: Exception
            ) {
                DailyViewModel.logEvent(
                    viewModel,
                    "write_failed",
                    throwable = error
                )
                // A DailyStateException shows the conflict message, and any other failure shows
                // the generic error.
                resource =
                    if (error is DailyStateException)
                        R.string.dd_conflict
                    else
                        R.string.dd_error
                onSuccess = null
            }
            // Reload after every write, again while a newer reload was requested meanwhile.
            try {
                do {
                    viewModel.refreshDeferred = false
                    DailyViewModel.logEvent(viewModel, "post_write_refresh_start")
                    val snapshot = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        HabitLoadContinuation(viewModel).run()
                    }
                    // A rejected publish sets refreshDeferred, so the loop loads again.
                    if (!DailyViewModel.publishSnapshot(viewModel, snapshot, op)) {
                        viewModel.refreshDeferred = true
                    }
                } while (viewModel.refreshDeferred)
                viewModel.needsSnapshot = false
                DailyViewModel.logEvent(viewModel, "post_write_refresh_success")
            } catch (
                cause: CancellationException
            ) {
                throw cause
            } catch (
                error: Exception
            ) {
                DailyViewModel.logEvent(
                    viewModel,
                    "post_write_refresh_failed",
                    throwable = error
                )
                // A reload failure adds the generic error only after a successful write, so a
                // conflict message from the write is kept.
                if (resource == null) resource = R.string.dd_error
            }
            viewModel.messageRes.value =
                resource
            DailyViewModel.logEvent(
                viewModel,
                "mutation_result",
                "errorResource=${resource ?: 0}"
            )
            // This runs only when the write committed and the reload succeeded.
            if (resource == null) onSuccess?.invoke()
        } catch (
            cause: CancellationException
        ) {
            DailyViewModel.logEvent(viewModel, "mutation_cancelled")
            throw cause
        } finally {
            viewModel.busy.value = false
            viewModel.pendingRevision = 0
            DailyViewModel.logEvent(
                viewModel,
                "mutation_unlocked",
                "elapsedMs=${SystemClock.elapsedRealtime() - lockedAt}"
            )
        }
    }
}
