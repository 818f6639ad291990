package bmi

/** The sex that the basal metabolic rate formula takes. */
enum class Sex {
    MALE,
    FEMALE
}
