/*
 * Buffers bytes and writes each full 32 KB buffer as one IDAT chunk through the encoder. Because
 * close is not overridden, any partial buffer is written only by an explicit flush.
 */
package com.Belnofen.WoodenLetter.daily

import java.io.OutputStream

internal class IdatOutputStream(private val chunkWriter: PngEncoder) : OutputStream() {
    private val buffer = ByteArray(32 shl 10) // 32 KB
    private var count = 0

    override fun write(b: Int) {
        buffer[count++] = b.toByte()
        if (count == buffer.size) flush()
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        var offset = off
        var remaining = len
        while (remaining > 0) {
            // Writing 40 KB into an empty buffer emits one 32 KB chunk and keeps 8 KB buffered.
            val n = minOf(remaining, buffer.size - count)
            b.copyInto(buffer, count, offset, offset + n)
            offset += n
            count += n
            remaining -= n
            if (count == buffer.size) flush()
        }
    }

    override fun flush() {
        if (count > 0) {
            chunkWriter.writeChunk("IDAT", buffer, count)
            count = 0
        }
    }
}
