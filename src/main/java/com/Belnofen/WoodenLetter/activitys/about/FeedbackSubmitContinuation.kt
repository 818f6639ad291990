/*
 * Sends one feedback submission through the view model, publishes the outcome as an event, and
 * clears the submitting flag afterwards.
 */
package com.Belnofen.WoodenLetter.activitys.about

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class FeedbackSubmitContinuation(
    private val viewModel: FeedbackViewModel,
    private val submission: FeedbackSubmission,
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.submitRequest(submission)
            // Stops before publishing if the job was cancelled during the request.
            coroutineContext.ensureActive()
            viewModel.events.value = SubmitResponse(response.code, response.message)
        } catch (cancelled: CancellationException) {
            // Rethrown so that cancellation is never reported as a SubmitFailure.
            throw cancelled
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            viewModel.events.value = SubmitFailure(exception.toString())
        } finally {
            // Runs after success, failure and cancellation alike.
            viewModel.uiState.value = viewModel.currentUiState.value.copy(submitting = false)
        }
    }
}
