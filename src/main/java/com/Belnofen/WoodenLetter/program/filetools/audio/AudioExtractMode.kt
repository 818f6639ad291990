package com.Belnofen.WoodenLetter.program.filetools.audio

/** The extraction screen's tabs, in tab order: one whole file, cut segments of one file, many files. */
enum class AudioExtractMode { WHOLE, SEGMENTS, BATCH }

/** Why a source could not be extracted; the name is the exception message. */
enum class AudioErrorReason { INVALID_MEDIA, NO_AUDIO, UNKNOWN_DURATION, UNSUPPORTED_CODEC, INVALID_RANGE, ENCRYPTED, SAMPLE_TOO_LARGE, EMPTY_RANGE }

/** The edge of a segment's range that is wrong. */
enum class AudioRangeField { START, END }
