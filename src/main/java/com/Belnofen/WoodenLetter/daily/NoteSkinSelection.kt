/*
 * Parses a stored skin string back into a NoteSkinRef. Null means the lined default, while strings
 * that are over 128 characters, malformed or invalid yield null.
 */
package com.Belnofen.WoodenLetter.daily

data class NoteSkinSelection(
    val storedValue: String?
) {
    fun toNoteSkinRef(): NoteSkinRef? {
        val raw =
            storedValue ?: return NoteSkinRef.LINED
        if (raw.length > 128) return null
        val parts = raw.split('|')
        if (parts.size == 3 && parts[0] == "v1") {
            return runCatching {
                NoteSkinRef(
                    parts[1],
                    parts[2].toInt()
                )
            }.getOrNull()
        }
        return null
    }
}
