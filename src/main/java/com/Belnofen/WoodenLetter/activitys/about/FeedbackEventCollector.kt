/*
 * Passes flow values to the MathUtils2 fragment. Index 0 casts each value to FeedbackUiState and
 * renders it. Any other index casts it to AboutItemType and shows a toast. If the index does not
 * match the flow being collected, the cast throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.activitys.about

import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.flow.FlowCollector

class FeedbackEventCollector(private val fragment: MathUtils2, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> fragment.handleState(value as FeedbackUiState)
            else -> fragment.handleEvent(value as AboutItemType)
        }
    }
}

private fun MathUtils2.handleState(state: FeedbackUiState) {
    render(state)
}

private fun MathUtils2.handleEvent(event: AboutItemType) {
    when (event) {
        // ICON_TEXT reports that the image upload succeeded, and SUMMARY reports that it failed.
        AboutItemKind.ICON_TEXT -> CommonUtils.showToastResource(requireContext(), R.string.upload_success)
        AboutItemKind.SUMMARY -> {
            val context = requireContext()
            CommonUtils.showToastMessage(context, context.getString(R.string.prompt_upload_failed))
        }
        is SubmitFailure -> CommonUtils.showToastMessage(requireContext(), event.message)
        is SubmitResponse -> {
            val context = requireContext()
            // Only code 200 counts as success. Any other code shows the server message, or the
            // generic unknown-error text when that message is null.
            if (event.code == 200) {
                CommonUtils.showToastResource(context, R.string.prompt_submit_success)
            } else {
                val message = event.message ?: getString(R.string.error_unknown)
                CommonUtils.showToastMessage(context, message)
            }
        }
    }
}
