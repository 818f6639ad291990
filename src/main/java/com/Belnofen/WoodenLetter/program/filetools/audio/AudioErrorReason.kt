package com.Belnofen.WoodenLetter.program.filetools.audio

/** Why an audio extraction failed; an ExtractionException carries it (its message is the name). */
enum class AudioErrorReason {
    INVALID_MEDIA, NO_AUDIO, UNKNOWN_DURATION, UNSUPPORTED_CODEC, INVALID_RANGE, ENCRYPTED, SAMPLE_TOO_LARGE, EMPTY_RANGE
}
