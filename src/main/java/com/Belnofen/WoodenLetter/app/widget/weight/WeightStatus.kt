package com.Belnofen.WoodenLetter.app.widget.weight

/** BMI band of the latest weight: under 18.5, up to 23.9, up to 27.9, above. */
enum class WeightStatus {
    UNDER,
    NORMAL,
    OVER,
    OBESE
}
