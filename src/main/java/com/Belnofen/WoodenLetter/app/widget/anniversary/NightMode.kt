package com.Belnofen.WoodenLetter.app.widget.anniversary

/** A widget's saved "night_<id>" choice: follow the system, or force the light or dark colours. */
enum class NightMode {
    FOLLOW,
    LIGHT,
    DARK
}
