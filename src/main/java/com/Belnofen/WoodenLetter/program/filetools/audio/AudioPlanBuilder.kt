package com.Belnofen.WoodenLetter.program.filetools.audio

import timeparse.parseDurationMillis

/**
 * Turns the picked videos and the typed ranges into the files to write. Whole and batch modes
 * take each video from start to end; segment mode cuts the first video once per segment (an
 * empty end runs to the end). The output name falls back to the video's name.
 */
internal fun buildAudioPlan(
    mode: AudioExtractMode,
    selections: List<AudioSelection>,
    segments: List<AudioSegment>,
    name: String?,
): AudioExtractionPlan {
    val items = ArrayList<AudioExtractItem>()
    val picked = if (mode == AudioExtractMode.BATCH) selections else selections.take(1)
    picked.forEach { selection ->
        @Suppress("UNCHECKED_CAST")
        val track = (selection.source.tracks as List<AudioTrackInfo>).firstOrNull { it.codec != null }
            ?: throw ExtractionException(AudioErrorReason.UNSUPPORTED_CODEC, null)
        val base = name?.trim()?.takeIf { it.isNotEmpty() && mode != AudioExtractMode.BATCH }
            ?: selection.source.name.substringBeforeLast('.')
        if (mode != AudioExtractMode.SEGMENTS) {
            items += AudioExtractItem(selection, track, base, 0L, null)
            return@forEach
        }
        segments.forEachIndexed { index, segment ->
            val startMs = segment.start.parseDurationMillis()
                ?: throw ExtractionException(AudioErrorReason.INVALID_RANGE, SegmentRef(segment.id, AudioRangeField.START))
            val endMs = if (segment.end.isBlank()) null else segment.end.parseDurationMillis()
                ?.takeIf { it > startMs }
                ?: throw ExtractionException(AudioErrorReason.INVALID_RANGE, SegmentRef(segment.id, AudioRangeField.END))
            items += AudioExtractItem(selection, track, "${base}_${index + 1}", startMs * 1000L, endMs?.times(1000L))
        }
    }
    return AudioExtractionPlan(mode, items)
}
