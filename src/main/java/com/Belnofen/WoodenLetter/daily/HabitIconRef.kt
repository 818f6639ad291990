/*
 * Names a habit icon by pack id and icon id; each must be 1 to 128 characters and start with a
 * lowercase letter.
 */
package com.Belnofen.WoodenLetter.daily

data class HabitIconRef(val packId: String, val iconId: String) {
    init {
        require(ID_PATTERN.matches(packId) && ID_PATTERN.matches(iconId)) { "Invalid habit icon identity" }
    }

    fun qualifiedId(): String = "$packId:$iconId"

    companion object {
        val ID_PATTERN = Regex("[a-z][a-z0-9_.-]{0,127}")
    }
}
