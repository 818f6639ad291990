/*
 * Binds an item's index, plan, shared IntRef, dispatcher and selection so that callers pass only a
 * progress value on to AudioExtractor.reportProgress.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import app.blocks.BiBooleanFunction
import kotlin.jvm.internal.Ref

internal class AudioExtractionInvoker(
    private val index: Int,
    private val plan: AudioExtractionPlan,
    private val callback: Ref.IntRef,
    private val dispatcher: BiBooleanFunction,
    private val selection: AudioExtractItem,
) {
    fun invoke(progress: Int) =
        AudioExtractor.reportProgress(index, plan, callback, dispatcher, selection, progress)
}
