package com.Belnofen.WoodenLetter.daily

// Collecting the state flow never completes.
internal suspend fun DailyEditorActivity.collectNoteState() {
    // Code after this call never runs; only cancelling the coroutine ends it.
    noteViewModel.statusFlowView.collect(DailyStateCollector(0, this))
}
