/*
 * Per-widget clock settings: color theme, 24-hour mode and seconds display.
 */
package valvarex

data class ValvaRexOptions(
    val theme: ClockTheme,
    val use24Hour: Boolean,
    val showSeconds: Boolean
)
