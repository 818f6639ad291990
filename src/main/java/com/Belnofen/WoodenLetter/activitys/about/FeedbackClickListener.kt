/*
 * Handles the feedback form's buttons by index. 0 validates and submits, 1 opens the image picker,
 * 2 retries a failed image upload, and any other value drops the image and resets the form. State
 * is written to the repository's stateHolder and read back through uiState. Each branch first
 * checks the submitting or uploading flags, so a click does nothing while that work is running.
 */
package com.Belnofen.WoodenLetter.activitys.about

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.launch
import org.json.JSONArray

class FeedbackClickListener(private val fragment: MathUtils2, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                if (fragment.viewModel.uiState.value.isReadyToSubmit) {
                    val content = fragment.requireBinding.contentInput.text?.toString() ?: ""
                    // Content of 10 characters or fewer gets a field error. For example, "too
                    // short!" (10 characters) fails, while "hello world" (11) passes.
                    if (content.length <= 10) {
                        fragment.requireBinding.contentLayout.error = fragment.getString(R.string.prompt_feedback_content)
                    } else {
                        fragment.requireBinding.contentLayout.error = null
                        // In report mode the spinner is ignored, so the text becomes "[Report]
                        // crash on open" rather than "[Bug] crash on open" when the spinner shows
                        // Bug.
                        val type = if (fragment.isReport) "Report" else fragment.requireBinding.typeSpinner.selectedItem.toString()
                        val viewModel = fragment.viewModel
                        val text = "[$type] $content"
                        val contact = fragment.requireBinding.contactInput.text?.toString()
                        val uid = AccountCache.getUid().toString()
                        val repository = viewModel.repository
                        val state = repository.uiState.value
                        if (state.isReadyToSubmit) {
                            val imageUrl = state.imageUrl
                            // An uploaded URL is sent as a one-element JSON array string, such as
                            // ["a.png"]. With no URL, images is null.
                            val images = if (imageUrl != null) JSONArray().put(imageUrl).toString() else null
                            val request = FeedbackSubmission(text, images, contact, uid)
                            // submitting is set before the coroutine starts. A second submit click
                            // and the guards in the other branches therefore see it straight away.
                            repository.stateHolder.value = state.copy(submitting = true)
                            repository.scope.launch { repository.submit(request) }
                        }
                    }
                }
            }

            1 -> {
                if (!fragment.viewModel.uiState.value.submitting) {
                    WoodUtils.startMatisseFromFragment(fragment, 21, 1, null, fragment.imagePickerLauncher)
                }
            }

            2 -> {
                // Retries the image upload after a failed attempt
                val repository = fragment.viewModel.repository
                val state = repository.uiState.value
                // A retry needs a failed upload, no upload or submit in progress, and a stored
                // imageFile. Otherwise the click does nothing.
                if (!state.uploading && !state.submitting && state.imageUploadFailed) {
                    val file = state.imageFile
                    if (file != null) {
                        repository.uploadImage(file)
                    }
                }
            }

            else -> {
                // Drops the attached image and resets the form state
                val repository = fragment.viewModel.repository
                if (!repository.uiState.value.submitting) {
                    // uploadCounter is incremented and any running upload is cancelled before the
                    // whole state is replaced with a fresh FeedbackUiState.
                    repository.uploadCounter += 1
                    repository.uploadJob?.cancel()
                    repository.uploadJob = null
                    repository.stateHolder.value = FeedbackUiState()
                }
            }
        }
    }
}
