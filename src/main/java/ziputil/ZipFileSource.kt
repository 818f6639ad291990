/*
 * Reads a zip archive's central directory into ZipEntry2 objects without touching any entry data.
 * open scans backwards from the end of the file for the end record, takes the entry count and the
 * directory offset from it, and reads one central header per entry into entries. Each entry keeps
 * a reference back to this source, so ZipEntry2.locateData can later seek in the same file to
 * reach its data. ZipEntry2 also uses readInt and readShort for the same little-endian fields.
 */
package ziputil

import java.io.IOException
import java.io.RandomAccessFile

/**
 * A zip archive opened for reading: its central directory, read once, gives [entries] in archive
 * order, each pointing back here so that its data can be copied raw from [file].
 */
class ZipFileSource private constructor(@JvmField var file: RandomAccessFile?) {
    /**
     * Keyed by entry name in directory order; a repeated name replaces the earlier entry's value
     * but keeps its first position.
     */
    @JvmField val entries = LinkedHashMap<String, ZipEntry2>()

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(path: String): ZipFileSource {
            val file = RandomAccessFile(path, "r")
            val source = ZipFileSource(file)
            // Any failure from here on closes the file before rethrowing, so a failed open holds
            // no handle. This includes an EOFException from readFully on a truncated archive.
            try {
            // The end record is 22 bytes plus a comment of at most 65535 bytes.
            var position = file.length() - 22
            // The scan stops at the start of the file or 65535 bytes below the first candidate,
            // whichever is higher. A file shorter than 22 bytes gives a negative position, so it
            // fails at once.
            val lowest = maxOf(0L, position - 65535)
            while (true) {
                if (position < lowest) throw IOException("Not a zip file: $path")
                file.seek(position)
                // The first end-record signature found, searching from the end backwards, is the
                // one used.
                if (readInt(file) == 0x06054b50) break
                position--
            }
            // Offset 10 of the end record holds the total entry count. The 4 skipped bytes are the
            // directory size, and the directory's offset follows, read as unsigned.
            file.seek(position + 10)
            val count = readShort(file).toInt() and 0xffff
            file.skipBytes(4)
            file.seek(readInt(file).toLong() and 0xffffffffL)
            repeat(count) {
                if (readInt(file) != 0x02014b50) throw IOException("Bad central directory in $path")
                val versionMadeBy = readShort(file)
                val versionNeeded = readShort(file)
                val flags = readShort(file)
                val method = readShort(file)
                val modTime = readShort(file)
                val modDate = readShort(file)
                val crc = readInt(file)
                val compressedSize = readInt(file)
                val uncompressedSize = readInt(file)
                val nameLength = readShort(file).toInt() and 0xffff
                val extraLength = readShort(file).toInt() and 0xffff
                val commentLength = readShort(file).toInt() and 0xffff
                val diskNumber = readShort(file)
                val internalAttributes = readShort(file)
                val externalAttributes = readInt(file)
                val localHeaderOffset = readInt(file)
                // Names and comments are decoded with the platform default charset.
                val name = String(ByteArray(nameLength).also { file.readFully(it) })
                val extra = ByteArray(extraLength).also { file.readFully(it) }
                val comment = String(ByteArray(commentLength).also { file.readFully(it) })
                source.entries[name] = ZipEntry2(name).apply {
                    this.versionMadeBy = versionMadeBy
                    this.versionNeeded = versionNeeded
                    this.flags = flags
                    this.method = method
                    this.modTime = modTime
                    this.modDate = modDate
                    this.crc = crc
                    this.compressedSize = compressedSize
                    this.uncompressedSize = uncompressedSize
                    this.extra = extra
                    this.comment = comment
                    this.diskNumber = diskNumber
                    this.internalAttributes = internalAttributes
                    this.externalAttributes = externalAttributes
                    this.localHeaderOffset = localHeaderOffset
                    // locateData needs this reference; dataOffset stays -1 until that call.
                    this.fileSource = source
                }
            }
            return source
            } catch (e: Throwable) {
                file.close()
                throw e
            }
        }

        /** A little-endian 4-byte value. */
        @JvmStatic
        fun readInt(file: RandomAccessFile): Int {
            val b = ByteArray(4).also { file.readFully(it) }
            // The low byte comes first: bytes 50 4B 05 06 give 0x06054b50.
            return (b[0].toInt() and 0xff) or ((b[1].toInt() and 0xff) shl 8) or
                ((b[2].toInt() and 0xff) shl 16) or ((b[3].toInt() and 0xff) shl 24)
        }

        /** A little-endian 2-byte value. */
        @JvmStatic
        fun readShort(file: RandomAccessFile): Short {
            val b = ByteArray(2).also { file.readFully(it) }
            // The result is signed: bytes FF FF give -1, so callers mask length fields with 0xffff
            // to read 65535.
            return ((b[0].toInt() and 0xff) or ((b[1].toInt() and 0xff) shl 8)).toShort()
        }
    }
}
