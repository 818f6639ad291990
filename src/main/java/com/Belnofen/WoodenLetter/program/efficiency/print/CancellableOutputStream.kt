/*
 * Wraps another output stream and checks for cancellation before each write, forwarding the bytes
 * only if the check passes. The public constructors pick a mode that decides how the guard object
 * is read: mode 0 pairs a file stream with an ErrorLog whose checkCancelled is called, and mode 1
 * pairs any stream with an AtomicBoolean flag.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import app.pdf.layout.CancelledException
import pdflayout.ErrorLog
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An [OutputStream] that aborts a render operation when cancellation is
 * requested, checking before every write call.
 */
class CancellableOutputStream private constructor(
    private val mode: Int,
    private val stream: java.io.OutputStream,
    private val guard: Any
) : java.io.OutputStream() {

    /**
     * Once the flag is set, each later write throws CancelledException without writing anything.
     */
    constructor(
        stream: java.io.OutputStream,
        stop: AtomicBoolean
    ) : this(1, stream, stop)

    constructor(stream: java.io.FileOutputStream, guard: ErrorLog) :
        this(0, stream, guard)

    override fun write(b: Int) {
        when (mode) {
            0 -> {
                val guarded = guard as ErrorLog
                guarded.checkCancelled()
                (stream as java.io.FileOutputStream).write(b)
            }
            else -> {
                val stop = guard as AtomicBoolean
                if (stop.get()) throw CancelledException()
                stream.write(b)
            }
        }
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        when (mode) {
            0 -> {
                val guarded = guard as ErrorLog
                guarded.checkCancelled()
                (stream as java.io.FileOutputStream)
                    .write(bytes, offset, length)
            }
            else -> {
                val stop = guard as AtomicBoolean
                if (stop.get()) throw CancelledException()
                stream.write(bytes, offset, length)
            }
        }
    }

    /**
     * Flush performs no cancellation check, so already-written bytes can still be flushed after
     * cancellation.
     */
    override fun flush() {
        when (mode) {
            0 -> (stream as java.io.FileOutputStream).flush()
            else -> stream.flush()
        }
    }
}
