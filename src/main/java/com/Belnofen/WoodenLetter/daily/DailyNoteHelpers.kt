package com.Belnofen.WoodenLetter.daily

/**
 * Parses a qualified habit icon id "pack:icon", e.g. "builtin:wake_up". Null when [id] has no
 * single ':' or either part does not match [HabitIconRef.ID_PATTERN].
 */
fun parseIconId(id: String): HabitIconRef? {
    val separator = id.indexOf(':')
    if (separator < 0 || id.indexOf(':', separator + 1) >= 0) return null
    val packId = id.substring(0, separator)
    val iconId = id.substring(separator + 1)
    if (!HabitIconRef.ID_PATTERN.matches(packId) || !HabitIconRef.ID_PATTERN.matches(iconId)) return null
    return HabitIconRef(packId, iconId)
}

/** The same as [parseIconId] with the id as receiver. */
@JvmName("parseIconIdOf")
fun String.parseIconId(): HabitIconRef? = parseIconId(this)
