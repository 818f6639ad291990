/*
 * Converts a theme color string to an ARGB int: hex is parsed directly, "@color/name" goes through
 * the caller's lookup, and null, unmatched or unresolved values give the default.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

internal object DecisionThemeColor {
    private val hex = Regex("#[0-9a-fA-F]{6}(?:[0-9a-fA-F]{2})?")
    private val resource = Regex("@color/([a-z][a-z0-9_]*)")

    fun resolve(value: String?, default: Int, lookupResource: (String) -> Int?): Int {
        val raw = value?.trim() ?: return default
        if (hex.matches(raw)) {
            val parsed = raw.substring(1).toLong(16).toInt()
            // Six hex digits get full alpha, so "#336699" becomes 0xFF336699; eight digits already
            // carry their own alpha.
            return if (raw.length == 7) 0xff000000.toInt() or parsed else parsed
        }
        val name = resource.matchEntire(raw)?.groupValues?.get(1) ?: return default
        return lookupResource(name) ?: default
    }
}
