package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** The white-noise settings ([preferences]: the "whitenoise_prefs" SharedPreferences). */
class PrefsHolder(val preferences: Any)
