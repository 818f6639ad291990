/*
 * Describes one audio track to extract from a chosen source, with its name, a start in
 * microseconds and an optional end.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

data class AudioExtractItem(
    val source: AudioSelection,
    val track: AudioTrackInfo,
    val name: String,
    val startUs: Long,
    val endUs: Long?,
)
