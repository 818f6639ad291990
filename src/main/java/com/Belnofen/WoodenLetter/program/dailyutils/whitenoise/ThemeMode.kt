package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** Look of the white-noise screen; [value] is what the settings store. */
enum class ThemeMode(val value: String) {
    Auto("auto"),
    Day("day"),
    Night("night");

    companion object {
        /** Following the system is the Auto mode. */
        @JvmField
        val FOLLOW_SYSTEM = Auto
    }
}
