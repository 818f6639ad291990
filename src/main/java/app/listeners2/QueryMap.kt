package app.listeners2

/** Query parameters in insertion order; [toQueryString] gives "?a=1&b=2", or "" when empty. */
class QueryMap : LinkedHashMap<String, String>() {

    /** The values are used as given, so the caller encodes them where needed. */
    fun toQueryString(): String =
        if (isEmpty()) "" else entries.joinToString("&", prefix = "?") { (key, value) -> "$key=$value" }
}
