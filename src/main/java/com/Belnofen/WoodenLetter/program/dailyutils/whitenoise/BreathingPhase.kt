package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** Steps of a breathing cycle, with READY before a practice starts. */
enum class BreathingPhase {
    READY,
    INHALE,
    HOLD,
    EXHALE,
    HOLD_AFTER
}
