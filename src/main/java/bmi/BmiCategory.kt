package bmi

/** Adult BMI bands of the Chinese reference: under 18.5, under 24, under 28, and above. */
enum class BmiCategory {
    UNDERWEIGHT,
    NORMAL,
    OVERWEIGHT,
    OBESE
}
