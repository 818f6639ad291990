package com.Belnofen.WoodenLetter.app.share

/** Why the app-share sheet opens: from About, from the menu, or as a 7- or 30-day reminder. */
enum class ShareType {
    ABOUT,
    MANUAL,
    SEVEN_DAY_REMINDER,
    THIRTY_DAY_REMINDER
}
