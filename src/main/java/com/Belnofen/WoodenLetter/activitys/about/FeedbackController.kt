/*
 * Keeps the feedback form's state in a state flow and reports one-off outcomes through an
 * unbounded channel read as a flow. uploadImage marks the form as uploading, cancels any running
 * upload and starts imageUploadCoroutine in the given scope. Each pick takes a new number from
 * uploadCounter, so only the newest upload may write its result. submit runs the request inside
 * the caller's coroutine, sends either a response event or a failure event, and always clears the
 * submitting flag. Both paths check for cancellation after suspending, so a cancelled caller sends
 * no event.
 */
package com.Belnofen.WoodenLetter.activitys.about

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class FeedbackController(
    val scope: CoroutineScope,
    private val imageUploader: ImageUploadContinuation,
    private val submitRequest: FeedbackSubmitRequest
) {

    private val _uiState = MutableStateFlow(value = FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()

    /**
     * Unlimited capacity means send never suspends while waiting for a slow collector, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<AboutItemType>(capacity = Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    var uploadJob: Job? = null
    var uploadCounter = 0L

    /** The writable state, for the form's submit and clear clicks. */
    val stateHolder get() = _uiState

    fun uploadImage(file: File) {
        val oldUiState = uiState.value

        // 正在提交的时候不可上传新图片
        if (oldUiState.submitting) return

        // The counter rises before the old job is cancelled, so that job's catch sees a different
        // id and leaves the state alone. For example, pick A runs as 1, then pick B sets the
        // counter to 2 and cancels job 1, whose check 1 != 2 skips the failure flag.
        val uploadId = ++uploadCounter
        uploadJob?.cancel()
        _uiState.value = uiState.value.copy(
            imageFile = file,
            uploading = true,
            imageUrl = null,
            imageUploadFailed = false
        )
        uploadJob = scope.launch {
            imageUploadCoroutine(imageFile = file, uploadId = uploadId)
        }
    }

    /** Sends the form; the outcome goes out as an event, and the submitting flag is cleared in every case. */
    suspend fun submit(submission: FeedbackSubmission) {
        try {
            val response = submitRequest(submission)
            coroutineContext.ensureActive()
            events.send(SubmitResponse(response.code, response.message))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            events.send(SubmitFailure(exception.toString()))
        } finally {
            _uiState.value = uiState.value.copy(submitting = false)
        }
    }

    /** Uploads the picked image; a result of an older pick ([uploadId] no longer current) is dropped. */
    private suspend fun imageUploadCoroutine(imageFile: File, uploadId: Long) {
        try {
            val imageUrl = imageUploader(imageFile) as String
            coroutineContext.ensureActive()
            if (uploadId != uploadCounter) return
            // A blank URL counts as an upload error, so the generic catch below sets the failure
            // flag and sends SUMMARY.
            if (imageUrl.isBlank()) throw IOException("Image upload returned no URL")
            _uiState.value = uiState.value.copy(imageUrl = imageUrl, uploading = false)
            events.send(AboutItemKind.ICON_TEXT)
        } catch (cancelled: CancellationException) {
            if (uploadId == uploadCounter) _uiState.value = uiState.value.copy(uploading = false, imageUploadFailed = true)
            throw cancelled
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            if (uploadId == uploadCounter) {
                _uiState.value = uiState.value.copy(uploading = false, imageUploadFailed = true)
                events.send(AboutItemKind.SUMMARY)
            }
        }
    }
}
