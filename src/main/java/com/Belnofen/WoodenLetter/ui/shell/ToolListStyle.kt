package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.util.helper.SettingsStore

/**
 * How the tool lists are laid out: a grid of icons, wrapping capsule chips, or two-column flow
 * rows. The choice is kept under "all_tools_list_style" in SettingsStore.
 */
enum class ToolListStyle {
    GRID,
    CAPSULE,
    FLOW;

    /** Key saved in instance state and in the settings; the lower-case name, e.g. "grid". */
    fun storageKey(): String = name.lowercase()

    fun storageValue(): String = storageKey()

    companion object {
        const val KEY = "all_tools_list_style"

        /** The saved style; GRID, the recommended one, when nothing or an unknown value is saved. */
        @JvmStatic
        fun current(): ToolListStyle {
            val saved = SettingsStore.getInstance().prefs.getString(KEY, null)
            return values().firstOrNull { it.storageValue() == saved } ?: GRID
        }
    }
}
