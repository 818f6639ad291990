/*
 * One history record: its source, update time, mark count and optional thumbnail.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import java.io.File

data class ProtractorHistoryEntry(
    val source: ProtractorSource,
    val updatedAt: Long,
    val markCount: Int,
    val thumbnail: File?
)
