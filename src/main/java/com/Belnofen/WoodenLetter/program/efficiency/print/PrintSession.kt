package com.Belnofen.WoodenLetter.program.efficiency.print

import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.CLOSED_SESSION
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.READ_SOURCE
import java.io.Closeable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Immutable source-id-to-file snapshot.
 *
 * The files were copied to private storage by [PrintSourceCache]; the cache
 * keeps them until every session has been closed.
 */
class PrintSession internal constructor(
    private val sources: Map<String, File>,
    private val release: () -> Unit
) : Closeable {

    /**
     * Set once by close. A closed session then refuses lookups even though it still holds the map.
     */
    private val closed = AtomicBoolean(false)

    /**
     * Return the copied source file associated with [sourceId].
     *
     * A closed session, an unknown id or a missing file all fail with a
     * [PrintException].
     */
    @Throws(PrintException::class)
    fun getSourceFile(sourceId: String): File {
        if (closed.get()) throw PrintException(CLOSED_SESSION)
        return sources[sourceId]
            ?.takeIf(File::isFile)
            ?: throw PrintException(READ_SOURCE)
    }

    override fun close() {
        // compareAndSet makes repeated or concurrent closes call release exactly once, keeping the
        // cache's reference count exact.
        if (closed.compareAndSet(false, true)) release()
    }
}
