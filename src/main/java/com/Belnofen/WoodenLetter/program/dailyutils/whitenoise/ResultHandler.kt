package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** The group a white-noise sound is listed under. */
enum class ResultHandler {
    RAIN,
    NATURE,
    ANIMALS,
    PLACES,
    THINGS,
    NOISE
}
