package com.Belnofen.WoodenLetter.daily

data class DailyHabitCreateState(
    val id: String,
    val name: String,
    val icon: String,
    val mask: Int,
    val busy: Boolean,
    val saved: Boolean,
    val error: Int?,
    val editing: Boolean,
    val ready: Boolean,
    val pack: String,
    val manualIcon: String?,
    val iconName: String?,
    val archiveRequest: DailyHabitArchiveRequest?
) {
    /**
     * Savable only once loaded, idle, not yet saved and with no archive pending, and only if the
     * resolved name has 1 to 60 characters.
     */
    fun isSavable(): Boolean {
        if (!ready) return false
        if (busy || saved) return false
        if (archiveRequest != null) return false
        if (resolveName().isEmpty()) return false
        if (resolveName().length > 60) return false
        // the mask must stay below 128 and, unless editing, be non-zero
        if (mask < (if (editing) 0 else 1) || mask >= 128) return false
        return true
    }

    // falls back to the icon's name when no name was typed and the icon was not changed
    fun resolveName(): String {
        val src = name.trim().takeIf { it.isNotEmpty() }
        if (src != null) return src
        // While editing, a blank typed name stays empty, so isSavable rejects it instead of
        // falling back to the icon's name.
        if (editing) return ""
        if (manualIcon == icon) {
            val preset = iconName?.trim()?.takeIf { it.isNotEmpty() }
            if (preset != null) return preset
        }
        return ""
    }
}
