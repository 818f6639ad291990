package com.Belnofen.WoodenLetter.program.filetools.audio

/** One audio track of a media file; [codec] is null when no container can take it as it is. */
data class AudioTrackInfo(
    val index: Int,
    val mime: String,
    val durationUs: Long,
    val sampleRate: Int,
    val channelCount: Int,
    val language: String?,
    val codec: CodecInfo?
)
