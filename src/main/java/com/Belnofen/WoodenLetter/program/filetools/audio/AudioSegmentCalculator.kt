/*
 * Converts between second-based float ranges and the text times of AudioSegment for audio of a
 * fixed length. clampRange is the common core, and both buildSegment and toFloatRange pass their
 * values through it. normalizeSegment chains the two to round-trip a segment.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import kotlin.math.floor
import timeformat.formatDuration
import timeparse.parseDurationMillis

internal class AudioSegmentCalculator(private val durationMs: Long) {
    init {
        // A zero or negative length throws IllegalArgumentException.
        require(durationMs > 0L)
    }

    /**
     * Whole seconds, at least 1: both 1500 ms and 500 ms give 1.
     */
    private val durationSeconds = (durationMs / 1_000L).coerceAtLeast(1L)
    private val totalSeconds = durationSeconds.toFloat()

    // Smallest allowed distance between range start and end, in seconds.
    private val minimumStep = Math.ulp(totalSeconds).coerceAtLeast(1.0F).let {
        // Capping the step at the length keeps the start bound, total minus step, from going
        // negative.
        if (it > totalSeconds) totalSeconds else it
    }

    fun clampRange(start: Float, end: Float): List<Float> {
        // A non-finite start becomes 0.
        val safeStart = start.takeIf { it.isFinite() }
            ?.coerceIn(0.0F, totalSeconds - minimumStep)
            ?: 0.0F
        // The end stays at least one step past the start: with a 10 s total, a start of 9.5 and an
        // end of 3 give 9 and 10.
        val safeEnd = end.takeIf { it.isFinite() }
            ?.coerceIn(safeStart + minimumStep, totalSeconds)
            ?: totalSeconds
        return listOf(safeStart, safeEnd)
    }

    fun formatTimestamp(position: Float): String = (
        if (position >= totalSeconds) durationMs
        else ((position * 1_000.0).toLong()).coerceIn(0L, durationMs)
    ).formatDuration()

    fun normalizeSegment(segment: AudioSegment): AudioSegment =
        toFloatRange(segment).let { values -> buildSegment(segment.id, values[0], values[1]) }

    fun buildSegment(id: Long, start: Float, end: Float): AudioSegment {
        val range = clampRange(start, end)
        // Floors to whole seconds: with 120 s audio, the range 3.7 to 119.9 gives 3 and 119.
        val startSeconds = floor(range[0].toDouble()).toLong().coerceIn(0L, durationSeconds - 1L)
        val endSeconds = floor(range[1].toDouble()).toLong().coerceIn(startSeconds + 1L, durationSeconds)
        return AudioSegment(
            id = id,
            start = (startSeconds * 1_000L).formatDuration(),
            // An empty end means the segment runs to the end of the audio.
            end = if (endSeconds == durationSeconds) "" else (endSeconds * 1_000L).formatDuration(),
        )
    }

    fun toFloatRange(segment: AudioSegment): List<Float> {
        val startMs = segment.start.parseDurationMillis() ?: 0L
        // A start at or past the end resets to the full range.
        if (startMs >= durationMs) return listOf(0.0F, totalSeconds)
        // A missing end, or one not after the start, falls back to the full length.
        val endMs = segment.end.parseDurationMillis()?.takeIf { it > startMs } ?: durationMs
        return clampRange((startMs / 1_000.0).toFloat(), (endMs / 1_000.0).toFloat())
    }
}
