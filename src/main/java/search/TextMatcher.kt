package search

/** Matches a search query against a name, ignoring case. */
object TextMatcher {
    /** Whether the name holds the query; first and second are the lower-case name and query. */
    class Match(@JvmField val matched: Boolean, @JvmField val first: Any?, @JvmField val second: Any?)

    @JvmStatic
    fun match(text: String, query: String): Match =
        Match(text.contains(query, ignoreCase = true), text.lowercase(), query.lowercase())
}
