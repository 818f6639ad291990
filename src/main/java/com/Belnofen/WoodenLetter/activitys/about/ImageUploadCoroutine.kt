/*
 * Runs one image upload for the feedback form and writes the URL or a failure flag into the view
 * model's state. Each run keeps the generation that was current when it started, and results apply
 * only while that generation is still current, so a newer pick wins.
 */
package com.Belnofen.WoodenLetter.activitys.about

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ImageUploadCoroutine(
    private val viewModel: FeedbackViewModel,
    private val file: File,
    private val generation: Long,
) {
    suspend operator fun invoke() {
        try {
            // A non-String result fails the cast and lands in the generic failure branch.
            val imageUrl = viewModel.imageUploadContinuation(file) as String
            coroutineContext.ensureActive()
            // A newer image was picked meanwhile; drop this result
            if (generation != viewModel.generation) return
            if (imageUrl.isBlank()) {
                // Thrown so that a blank URL takes the same failure path as other errors.
                throw IOException("Image upload returned no URL")
            }
            viewModel.uiState.value = viewModel.currentUiState.value.copy(
                imageUrl = imageUrl,
                uploading = false,
            )
            viewModel.events.value = AboutItemKind.ICON_TEXT
        } catch (cancelled: CancellationException) {
            // A cancelled upload that is still current is marked failed, so isReadyToSubmit stays
            // false.
            if (generation == viewModel.generation) {
                viewModel.uiState.value = viewModel.currentUiState.value.copy(
                    uploading = false,
                    imageUploadFailed = true,
                )
            }
            throw cancelled
        } catch (exception: Exception) {
            // Lets a cancelled job exit without posting the SUMMARY event.
            coroutineContext.ensureActive()
            if (generation == viewModel.generation) {
                viewModel.uiState.value = viewModel.currentUiState.value.copy(
                    uploading = false,
                    imageUploadFailed = true,
                )
                viewModel.events.value = AboutItemKind.SUMMARY
            }
        }
    }
}
