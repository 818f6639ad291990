/*
 * Persists perler bead projects. Each save writes a PNG thumbnail and a binary index file into a
 * perler_bead folder under the app's files directory, then prepends a record to a JSON history
 * list kept in SettingsStore preferences. The history holds at most 20 records, newest first, and
 * the whole list is rewritten on every save through a load-modify-save cycle. Thumbnails and
 * indices are read back per record by the file names the record holds.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.UUID

object PerlerBeadStorage {

    private const val KEY_HISTORY = "key_perler_bead_history_v2"
    private const val MAX_HISTORY = 20
    private const val PNG_QUALITY = 90

    /**
     * The folder is created on first access; the result of mkdirs is not checked.
     */
    val cacheDir: File by lazy {
        File(WoodApplication.appContext.filesDir, "perler_bead").apply { mkdirs() }
    }

    fun loadHistory(): List<PerlerBeadProjectRecord> {
        return try {
            val json = SettingsStore.getInstance().prefs.getString(KEY_HISTORY, "")
            PerlerBeadJson.parseRecords(json)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun saveHistoryRecord(
        title: String,
        gridWidth: Int,
        gridHeight: Int,
        maxColors: Int,
        colorMode: ColorMode,
        indices: IntArray,
        palette: List<PerlerBeadColor>,
        thumbnail: Bitmap,
        paletteId: String,
        similarityThreshold: Int
    ): PerlerBeadProjectRecord {
        // One UUID names both files, so each file can be found again from its record.
        val id = UUID.randomUUID().toString()
        val thumbFile = "thumb_$id.png"
        val dataFile = "data_$id.bin"

        // A failed thumbnail write is only logged, while a failed index write throws out of this
        // method before the record reaches history.
        saveThumbnail(thumbFile, thumbnail)
        saveIndices(dataFile, indices)

        // Counts cells whose index falls inside the palette; a palette of 3 with indices [0, 2,
        // -1, 5] gives 2. The indices live in the binary data file, so patternIndicesJson is left
        // empty.
        val beadCount = indices.count { idx -> idx in palette.indices }
        val record = PerlerBeadProjectRecord(
            id = id,
            title = title,
            timestamp = System.currentTimeMillis(),
            gridWidth = gridWidth,
            gridHeight = gridHeight,
            maxColors = maxColors,
            colorModeName = colorMode.name,
            paletteJson = PerlerBeadJson.GSON.toJson(palette),
            thumbnailFileName = thumbFile,
            dataFileName = dataFile,
            patternIndicesJson = "",
            paletteId = paletteId,
            similarityThreshold = similarityThreshold,
            beadCount = beadCount
        )

        addHistoryRecord(record)
        return record
    }

    fun loadThumbnail(record: PerlerBeadProjectRecord): Bitmap? {
        val fileName = record.thumbnailFileName
        if (fileName.isNullOrBlank()) return null

        val file = File(cacheDir, fileName)
        if (!file.isFile) return null

        return try {
            // The first decode only fills in the dimensions and allocates no pixels.
            val opts = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, opts)
            val w = opts.outWidth
            val h = opts.outHeight

            if (w <= 0 || h <= 0) {
                null
            } else {
                // For a 1000×600 image, 1000 exceeds 120, 240, 480 and 960 in turn, so the sample
                // size ends at 16.
                val maxDim = maxOf(w, h)
                opts.inJustDecodeBounds = false
                opts.inSampleSize = 1
                // Double the sample size until the longer side fits within 120px
                while (maxDim.toLong() > opts.inSampleSize * 120L) {
                    opts.inSampleSize *= 2
                }

                BitmapFactory.decodeFile(file.absolutePath, opts)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveThumbnail(fileName: String, bitmap: Bitmap) {
        val file = File(cacheDir, fileName)
        try {
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The record's saved cell indices; a missing or unreadable data file gives an empty grid
     * (every cell -1).
     */
    fun loadIndices(record: PerlerBeadProjectRecord): IntArray = try {
        // Reads the format saveIndices writes: an Int count, then that many Ints, big-endian as
        // DataOutputStream writes them.
        DataInputStream(File(cacheDir, record.dataFileName).inputStream()).use { stream ->
            IntArray(stream.readInt()) { stream.readInt() }
        }
    } catch (e: Exception) {
        IntArray(record.gridWidth * record.gridHeight) { -1 }
    }

    private fun saveIndices(fileName: String, indices: IntArray) {
        val file = File(cacheDir, fileName)
        try {
            DataOutputStream(file.outputStream()).use { stream ->
                stream.writeInt(indices.size)
                indices.forEach { stream.writeInt(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The partial file is removed before rethrowing, so no truncated data file stays
            // behind.
            file.delete()
            throw e
        }
    }

    private fun addHistoryRecord(record: PerlerBeadProjectRecord) {
        // Records that fail the checks in parseRecords are not carried over, and anything beyond
        // MAX_HISTORY falls off the end.
        val history = loadHistory().toMutableList()
        history.add(0, record)
        saveHistory(history.take(MAX_HISTORY))
    }

    private fun saveHistory(records: List<PerlerBeadProjectRecord>) {
        // The list is written with the shared Gson, so each record is stored under its field
        // names.
        SettingsStore.getInstance().putString(
            KEY_HISTORY,
            PerlerBeadJson.GSON.toJson(records)
        )
    }
}
