package com.Belnofen.WoodenLetter.program.filetools.audio

/** A picked video: its content uri (as text) and what probing it found. */
data class AudioSelection(val uri: String, val source: ProbeResult)
