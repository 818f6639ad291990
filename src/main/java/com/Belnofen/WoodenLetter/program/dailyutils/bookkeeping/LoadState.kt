package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * State of a bill in the editors, in the order the switch maps and the bill editor's observer
 * read by ordinal: loading, ready for input, saving, saved, deleted, failed, no longer there,
 * and the account changed under it.
 */
enum class LoadState {
    LOADING, READY, SAVING, SAVED, DELETED, ERROR, MISSING, STALE;

    companion object {
        /** The edit screen's name for READY: the bill is loaded into the form. */
        @JvmField
        val LOADED = READY

        /** The edit screen's name for MISSING: the bill is gone, so the screen closes. */
        @JvmField
        val CLOSED = MISSING
    }
}
