/*
 * Maps icon ids or habit ids onto pack ids listed in DailyHabitCatalog.habitGroups, and compares
 * two habit ids through the catalog's icon entries.
 */
package com.Belnofen.WoodenLetter.daily

internal object HabitIdResolver {
    fun resolveHabitId(iconId: String?, habitId: String?, allowBuiltin: Boolean): String {
        val habitIds = DailyHabitCatalog.habitGroups.map { it.packId }
        // An icon id takes precedence over habitId; the chosen id must name a known pack,
        // otherwise the fallback string is returned.
        return if (iconId != null) {
            val parsed = parseIconId(iconId)
            parsed?.packId?.takeIf { it in habitIds }
                ?: o0O0ooO.o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf())
        } else {
            habitId?.takeIf { it in habitIds }
                ?: o0O0ooO.o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf())
        }
    }

    fun isSameHabit(firstId: String, secondId: String?, allowBuiltin: Boolean): Boolean {
        // Equal ids match at once; otherwise both are looked up as icon names and match when they
        // share an iconId, while an unknown firstId gives false.
        if (secondId == firstId) {
            return true
        }
        val firstDef = DailyHabitCatalog.getCatalog().getIconByName(firstId) ?: return false
        if (secondId != null) {
            val secondDef = DailyHabitCatalog.getCatalog().getIconByName(secondId)
            if (secondDef?.iconId == firstDef.iconId) {
                return true
            }
        }
        // A first id whose pack is absent from habitGroups throws NoSuchElementException.
        val pack = DailyHabitCatalog.habitGroups.firstOrNull { it.packId == firstDef.packId }
            ?: throw NoSuchElementException(o0O0ooO.o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
        return (pack.packId == "builtin") || allowBuiltin
    }
}
