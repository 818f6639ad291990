package com.Belnofen.WoodenLetter.program.imageutils.protractor

// ===== Models and messages =====
internal data class Activation(
    val work: ActionDispatcher.MeasurementTask,
    val history: List<ProtractorHistoryEntry>,
)
