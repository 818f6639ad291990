package com.Belnofen.WoodenLetter.program.filetools.audio

/** The container that an audio track is copied into without re-encoding. */
enum class CodecInfo { M4A, WEBM }
