package com.Belnofen.WoodenLetter.app.widget.bookkeeping

/** Whether a day of the bookkeeping widget has bills recorded. */
enum class EntryType {
    RECORDED,
    NO_RECORD
}
