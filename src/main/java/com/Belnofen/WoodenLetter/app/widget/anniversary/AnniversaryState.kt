package com.Belnofen.WoodenLetter.app.widget.anniversary

/** Where an anniversary stands relative to today: still ahead, today, or past (never for repeats). */
enum class AnniversaryState {
    UPCOMING,
    TODAY,
    ENDED
}
