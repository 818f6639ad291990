package app.engagement

/** Which engagement prompt to show: the long-term rating reminders or the 30- and 7-day share reminders. */
enum class ResultHandler {
    THREE_YEAR_REMINDER,
    ONE_YEAR_REMINDER,
    THIRTY_DAY_REMINDER,
    SEVEN_DAY_REMINDER
}
