package com.Belnofen.WoodenLetter.daily

/** How a habit's icon was found: as asked, under its new name, or which fallback stood in. */
enum class IconLookupStatus { ORIGINAL, RENAMED, UNKNOWN_REFERENCE, MISSING_RESOURCE, MISSING_DEFAULT, MEMBERSHIP_FALLBACK }
