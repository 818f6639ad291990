/*
 * A segment id with its start and end as text.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

data class AudioSegment(
    val id: Long,
    val start: String,
    val end: String,
) {
    /**
     * Starts at 00:00 with an empty end.
     */
    constructor(id: Long) : this(id, "00:00", "")
}
