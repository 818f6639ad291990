package com.Belnofen.WoodenLetter.program.imageutils.protractor

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity.ProtractorScreen
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewModel.ProtractorEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each view model event to one action on the activity.
 */
internal class ProtractorEventCollector(
    private val activity: ProtractorActivity
) : FlowCollector<ProtractorEvent> {

    override suspend fun emit(value: ProtractorEvent) {
        handleEvent(value)
    }

    /**
     * This is an expression body, so the when must cover every event. Adding an event without a
     * branch will not compile.
     */
    private fun handleEvent(event: ProtractorEvent) = when (event) {
        ProtractorEvent.IMPORTED -> activity.apply {
            // This read must happen before setScreen below. Afterwards the screen is always
            // EDITOR, so the flag would always be false.
            setHistoryShown(getScreen() == ProtractorScreen.HISTORY)
            setBusy(false)
            setActiveIndex(0)
            setPendingPhoto(null)
            setScreen(ProtractorScreen.EDITOR)
        }

        // Each error and status event only shows its string resource and leaves the screen as it
        // is.
        ProtractorEvent.RESTORE_ERROR -> activity.showMessage(R.string.protractor_restore_error)
        ProtractorEvent.HISTORY_ERROR -> activity.showMessage(R.string.protractor_history_open_error)
        ProtractorEvent.DRAFT_WRITE_ERROR -> activity.showMessage(R.string.protractor_draft_write_error)
        ProtractorEvent.IMAGE_ERROR -> activity.showMessage(R.string.protractor_image_error)
        ProtractorEvent.IMAGE_LIMIT -> activity.showMessage(R.string.protractor_image_limit)
        ProtractorEvent.OUTPUT_ERROR -> activity.showMessage(R.string.protractor_output_error)
        ProtractorEvent.SAVED -> activity.showMessage(R.string.protractor_saved)
        // When access is revoked, the activity is finished instead of showing a message.
        ProtractorEvent.ACCESS_REVOKED -> activity.finish()
    }
}
