/*
 * Streams an RGBA PNG: the constructor writes the signature and header, writeRow converts and
 * deflates each row, and close finishes the compressed data and writes the end chunk. Exactly
 * height rows must be written before close, which releases the deflater even on failure.
 */
package com.Belnofen.WoodenLetter.daily

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

internal class PngEncoder(
    stream: BufferedOutputStream,
    private val width: Int,
    private val height: Int
) : Closeable {
    private val output = DataOutputStream(stream)
    private val crc = CRC32()
    /**
     * One filter byte plus four bytes per pixel; for example, width 100 gives 401 bytes.
     */
    private val rowBuffer = ByteArray(width * 4 + 1)
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION)
    private val idatSink = IdatOutputStream(this)
    private val deflaterStream = DeflaterOutputStream(idatSink, deflater, 32768)
    private var rowsWritten = 0

    init {
        require(width in 1..4096 && height > 0)
        output.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        writeChunk(
            "IHDR",
            ByteArrayOutputStream(13).also { bytes ->
                DataOutputStream(bytes).let { data ->
                    data.writeInt(width)
                    data.writeInt(height)
                    // Bit depth 8 and color type 6 (RGBA), followed by default compression,
                    // default filtering and no interlacing.
                    data.writeByte(8)
                    data.writeByte(6)
                    data.writeByte(0)
                    data.writeByte(0)
                    data.writeByte(0)
                }
            }.toByteArray(),
            13
        )
    }

    fun writeChunk(type: String, payload: ByteArray, length: Int) {
        val name = type.toByteArray(Charsets.US_ASCII)
        output.writeInt(length)
        output.write(name)
        output.write(payload, 0, length)
        crc.reset()
        crc.update(name)
        // Following PNG rules, the CRC covers the type and payload but not the length.
        crc.update(payload, 0, length)
        output.writeInt(crc.value.toInt())
    }

    fun writeRow(argb: IntArray) {
        check(rowsWritten < height)
        require(argb.size >= width)
        // Filter type "None", then each ARGB pixel stored as RGBA.
        rowBuffer[0] = 0
        for (index in 0 until width) {
            val color = argb[index]
            // For example, 0x80FF0000 becomes the bytes FF 00 00 80, with alpha moved to the end.
            rowBuffer[1 + index * 4] = (color ushr 16).toByte()
            rowBuffer[2 + index * 4] = (color ushr 8).toByte()
            rowBuffer[3 + index * 4] = color.toByte()
            rowBuffer[4 + index * 4] = (color ushr 24).toByte()
        }
        deflaterStream.write(rowBuffer)
        rowsWritten++
    }

    override fun close() {
        try {
            check(rowsWritten == height) {
                "Incomplete note image: $rowsWritten/$height"
            }
            // Finishing must come before IEND so that all compressed row data is written first.
            deflaterStream.finish()
            idatSink.flush()
            writeChunk("IEND", byteArrayOf(), 0)
            output.flush()
        } finally {
            // Runs even if the row check fails, so the deflater's native memory is always
            // released.
            deflater.end()
        }
    }
}
