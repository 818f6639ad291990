package valvarex

/** Colour theme of the ValvaRex clock widget. */
enum class ClockTheme {
    BLACK,
    IVORY
}
