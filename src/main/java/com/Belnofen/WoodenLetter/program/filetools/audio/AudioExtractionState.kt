/*
 * Holds one immutable snapshot of an audio extraction: mode, selections, segments, flags,
 * progress, results, failures and errors.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

/**
 * As a data class, updates use copy() and equality compares all fifteen fields.
 */
data class AudioExtractionState(
    val mode: AudioExtractMode,
    val selections: List<AudioSelection>,
    val segments: List<AudioSegment>,
    val name: String?,
    val importing: Boolean,
    val busy: Boolean,
    val progress: Int,
    val current: String,
    val results: List<ExtractedAudio>,
    val failures: List<Pair<String, Throwable>>,
    val error: Throwable?,
    val cancelled: Boolean,
    val membershipRequired: SegmentRef?,
    val rangeError: Boolean,
    val accessRevoked: Boolean,
)
