package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap

/** The saved patterns, newest first, as the history list shows and reopens them. */
object PerlerBeadHistoryStore {
    fun loadAll(): List<PerlerBeadHistoryEntry> = PerlerBeadStorage.loadHistory()
}

/** A history entry is a saved record; its files are read when the entry is reopened. */
typealias PerlerBeadHistoryEntry = PerlerBeadProjectRecord

val PerlerBeadProjectRecord.thumbnail: Bitmap?
    get() = PerlerBeadStorage.loadThumbnail(this)

val PerlerBeadProjectRecord.indices: IntArray
    get() = PerlerBeadStorage.loadIndices(this)

val PerlerBeadProjectRecord.palette: List<PerlerBeadColor>
    get() = PerlerBeadJson.parsePalette(paletteJson)

val PerlerBeadProjectRecord.catalogId: String
    get() = paletteId
