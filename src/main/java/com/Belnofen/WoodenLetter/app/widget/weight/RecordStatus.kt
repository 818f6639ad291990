package com.Belnofen.WoodenLetter.app.widget.weight

/** Whether a day of the weight widget's week has a weight record. */
enum class RecordStatus {
    MISSING,
    RECORDED
}
