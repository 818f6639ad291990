package app.audio

import app.pridetro.ElimState
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * Buffered stream with mark and reset for a stream that lacks them, so that image header parsers
 * can each read from the start. The buffer grows up to the mark limit. The pool argument of the
 * callers is not needed for that.
 */
class AudioSegment(input: InputStream, @Suppress("UNUSED_PARAMETER") pool: ElimState?) :
    BufferedInputStream(input, 64 * 1024)
