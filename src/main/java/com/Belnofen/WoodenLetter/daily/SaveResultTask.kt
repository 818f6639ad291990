/*
 * Runs a note save request as DailyNoteSaveJob on Dispatchers.IO and reports the outcome through
 * the view model. Each task keeps the token it was created with. The result counts only while the
 * export controller still holds that token with status SAVING. A stale task therefore leaves both
 * the status and statusFlow untouched. Success sets SUCCESS and emits SavedToken, and failure sets
 * FAILED and emits FailedResult with the error.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveResultTask(
    private val viewModel: DailyStateViewModel2,
    private val token: Long,
    private val app: Context,
    private val request: DailyNoteSaveRequest,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs the task as the body of the coroutine that launches it. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // DailyNoteSaveJob is the block passed to withContext, so this line returns only after
            // the job has finished.
            withContext(Dispatchers.IO, DailyNoteSaveJob(app, request))
            val state = viewModel.exportController
            // Only report if this save is still the current one.
            val ok = token == state.token && state.status == ExportStatus.SAVING
            if (ok) {
                state.status = ExportStatus.SUCCESS
            }
            if (ok) {
                viewModel.statusFlow.value = SavedToken(token)
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown rather than being reported as a failed save.
            throw error
        } catch (error: Exception) {
            val state = viewModel.exportController
            if (token == state.token && state.status == ExportStatus.SAVING) {
                state.status = ExportStatus.FAILED
                viewModel.statusFlow.value = FailedResult(token, error)
            }
        }
    }
}
