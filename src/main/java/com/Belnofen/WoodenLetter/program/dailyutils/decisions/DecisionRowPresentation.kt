/*
 * Derives display details for a decision row from its name. title removes a leading run of emoji,
 * together with the whitespace, variation selectors and joiners that follow them. icon maps a name
 * to an icon identifier through an ordered when chain. It tests prefixes of the trimmed name first
 * and then keywords in the lowercased title, and the first matching branch decides the result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

object DecisionRowPresentation {
    fun icon(name: String): String {
        // Local helper that is true as soon as the receiver contains any of the keys.
        fun String.has(vararg keys: String): Boolean {
            for (key in keys) {
                if (contains(key)) return true
            }
            return false
        }

        // Local helper that is true as soon as the receiver starts with any of the prefixes.
        fun String.starts(vararg prefixes: String): Boolean {
            for (prefix in prefixes) {
                if (startsWith(prefix)) return true
            }
            return false
        }

        val text = name.trim()
        // Keyword branches use the emoji-stripped title in lowercase, so "Dinner" and "dinner"
        // match the same branch.
        val lowerText = title(name).lowercase()
        return when {
            text.starts("", "", "") -> "breakfast_dining"
            text.starts("", "", "", "", "", "", "") -> "restaurant"
            text.starts("", "") -> "theater_comedy"
            text.starts("", "") -> "flight_takeoff"
            text.starts("", "", "") -> "local_cafe"
            text.starts("", "", "", "") -> "savings"
            text.starts("", "", "") -> "celebration"
            text.starts("") -> "explore"
            text.starts("", "", "") -> "sentiment_satisfied"
            text.starts("") -> "chat_bubble"
            text.starts("", "") -> "wb_twilight"
            text.starts("", "") -> "headphones"
            text.starts("") -> "sports_esports"
            text.startsWith("") || lowerText.has("", "", "", "breakfast") -> "breakfast_dining"
            text.startsWith("") || lowerText.has("", "", "", "", "", "dinner", "lunch") -> "restaurant"
            text.startsWith("") || lowerText.has("", "", "game") -> "sports_esports"
            text.startsWith("") || lowerText.has("", "dice") -> "casino"
            text.startsWith("") || text.startsWith("") || lowerText.has("", "", "", "", "date") -> "favorite"
            text.startsWith("") || lowerText.has("", "", "", "", "music", "playlist") -> "headphones"
            lowerText.has("", "", "movie") -> "theater_comedy"
            lowerText.has("", "", "", "travel") -> "flight_takeoff"
            lowerText.has("", "", "", "coffee", "drink") -> "local_cafe"
            else -> ""
        }
    }

    fun title(name: String): String {
        var index = 0
        var hasEmoji = false
        val text = name.trim()
        while (index < text.length) {
            val codePoint = text.codePointAt(index)
            // Code points in U+1F000–U+1FAFF or U+2600–U+27BF count as emoji. codePointAt reads a
            // surrogate pair as one value.
            if ((codePoint in 0x1F000..0x1FAFF) || (codePoint in 0x2600..0x27BF)) {
                hasEmoji = true
            } else if (hasEmoji && (Character.isWhitespace(codePoint) || codePoint == 0xFE0F || codePoint == 0x200D)) {
                // Skip whitespace, variation selectors and joiners that follow an emoji.
            } else {
                break
            }
            // Advances by two chars for a supplementary code point such as U+1F354, and by one
            // char otherwise.
            index += Character.charCount(codePoint)
        }
        return if (hasEmoji) {
            // For example, U+1F354 followed by " Lunch" gives "Lunch". A name made only of emoji
            // gives the trimmed name instead of an empty title.
            text.substring(index).trim().takeIf { it.isNotEmpty() } ?: name.trim()
        } else {
            // Names without a leading emoji come back untrimmed.
            name
        }
    }
}
