/*
 * Screen state for the feedback form, with a derived check for whether submitting is allowed.
 */
package com.Belnofen.WoodenLetter.activitys.about

import java.io.File

data class FeedbackUiState(
    val imageFile: File? = null,
    val imageUrl: String? = null,
    val uploading: Boolean = false,
    val submitting: Boolean = false,
    val imageUploadFailed: Boolean = false,
) {
    /**
     * Example: imageFile set but imageUrl still null gives false until an upload stores a URL.
     */
    val isReadyToSubmit: Boolean
        get() = !uploading &&
            !submitting &&
            !imageUploadFailed &&
            (imageFile == null || !imageUrl.isNullOrBlank())
}
