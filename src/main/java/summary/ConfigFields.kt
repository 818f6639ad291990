package summary

/**
 * What one built statistics month summary hands back to its page: the callbacks that enable the
 * calendar days and move the selected day, and the two summary texts shown above the calendar.
 */
class ConfigFields {
    /** Enables (true) or disables and dims (false) the month's day cells while counts load. */
    var loadingCallback: ((Boolean) -> Unit)? = null

    /** Moves the selection highlight to the given date. */
    var dayCallback: ((String) -> Unit)? = null

    /** The streak text, for example "3 days". */
    var daysText: String = ""

    /** The month completion rate as formatted text. */
    var completionText: String = ""
}
