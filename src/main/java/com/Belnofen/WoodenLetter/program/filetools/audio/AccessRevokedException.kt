package com.Belnofen.WoodenLetter.program.filetools.audio

/** The read grant on a picked video was withdrawn while a run was using it. */
class AccessRevokedException(cause: Throwable) : java.io.IOException(cause)
