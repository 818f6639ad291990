package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * Where a bill editor stands: LOADING until the record is read (LOADED), READY for input, SAVING while
 * written, then SAVED or DELETED; MISSING when the record is gone, STALE when the account changed,
 * ERROR when a write failed, CLOSED when the page is to finish.
 */
enum class LoadState {
    LOADING, LOADED, READY, SAVING, SAVED, DELETED, MISSING, STALE, ERROR, CLOSED
}
