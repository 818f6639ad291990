package com.Belnofen.WoodenLetter.program.filetools.audio

/** The extraction screen's tabs, in tab order: one whole file, cut segments of one file, many files. */
enum class AudioExtractMode { WHOLE, SEGMENTS, BATCH }

/** The edge of a segment's range that is wrong. */
enum class AudioRangeField { START, END }
