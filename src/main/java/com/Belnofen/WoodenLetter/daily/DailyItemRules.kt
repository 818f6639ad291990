/*
 * Checks item text against length and kind rules, and builds a preview title from the body when
 * the title is blank.
 */
package com.Belnofen.WoodenLetter.daily

object DailyItemRules {
    /**
     * Tasks need a nonblank title, and notes need a nonblank title or body; any other kind is
     * invalid.
     */
    fun isValid(kind: String, title: String, body: String) =
        title.length <= 160 && body.length <= 20000 && (if (kind == "task") title.isNotBlank() else kind == "note" && (title.isNotBlank() || body.isNotBlank()))

    fun previewTitle(title: String, body: String): String {
        if (title.isNotBlank()) return title
        val value = body.replace(WHITESPACE_PATTERN, " ").trim()
        val length = value.codePointCount(0, value.length)
        // Cutting by code points keeps surrogate pairs whole.
        return if (length <= 40) value else value.substring(0, value.offsetByCodePoints(0, 40)) + '…'
    }
    val WHITESPACE_PATTERN = Regex("[\\s\\p{Z}]+")
}
