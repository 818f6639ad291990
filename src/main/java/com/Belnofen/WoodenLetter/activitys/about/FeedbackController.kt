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

class FeedbackController(
    private val scope: CoroutineScope,
    private val imageUploader: ImageUploadContinuation,
    private val submitRequest: FeedbackSubmitRequest
) {

    private val _uiState = MutableStateFlow(value = FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()

    /**
     * UNLIMITED capacity means sending never suspends, and events wait until collected;
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<FeedbackOneEvent>(capacity = Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    private var uploadJob: Job? = null
    private var uploadCounter = 0L

    fun uploadImage(file: File) {
        val oldUiState = uiState.value

        // 正在提交的时候不可上传新图片
        if (oldUiState.submitting) return

        // Each call gets a new, larger id, so this attempt can be told apart from earlier ones.
        val uploadId = ++uploadCounter
        // The previous upload is cancelled before the state is reset for the new file.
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
}
