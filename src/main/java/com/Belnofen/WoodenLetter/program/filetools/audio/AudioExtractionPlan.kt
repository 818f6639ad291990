package com.Belnofen.WoodenLetter.program.filetools.audio

import java.util.ArrayList

internal data class AudioExtractionPlan(
    val mode: AudioExtractMode,
    val items: ArrayList<AudioExtractItem>,
) {
    // A single whole-file item without a trimmed range needs no extraction.
    val requiresExtraction: Boolean
        get() = mode != AudioExtractMode.WHOLE || items.size != 1 || items.any {
            // Any nonzero start or non-null end on the single item still forces extraction.
            it.startUs != 0L || it.endUs != null
        }
}
