package token

import com.Belnofen.WoodenLetter.daily.SaveStatus

/**
 * The gate of a note save: its [status] and the token of the latest accepted save; a save's result
 * counts only while its token is still [token]. The two constructor arguments are the caller's
 * defaulted-argument mask and marker: every field starts at its default.
 */
class SaveState(@Suppress("UNUSED_PARAMETER") defaults: Int = 0, @Suppress("UNUSED_PARAMETER") marker: Boolean = false) {
    @JvmField var status: SaveStatus = SaveStatus.IDLE
    @JvmField var lastToken: Long = 0L
    val token: Long
        get() = lastToken
}
