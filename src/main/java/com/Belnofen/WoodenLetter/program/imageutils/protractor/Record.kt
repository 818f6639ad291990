package com.Belnofen.WoodenLetter.program.imageutils.protractor

// ===== Models and messages =====
internal data class Record(
    val source: ProtractorSource,
    val state: ProtractorState,
    val updatedAt: Long,
    val thumbnailKey: String?,
)
