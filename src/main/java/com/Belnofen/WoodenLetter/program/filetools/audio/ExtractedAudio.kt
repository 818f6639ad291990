package com.Belnofen.WoodenLetter.program.filetools.audio

/** One audio file that a run wrote: the name it is shown under and its content uri (as text). */
data class ExtractedAudio(val title: String, val uriString: String)
