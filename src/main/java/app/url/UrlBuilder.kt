package app.url

/**
 * Holds a text that a request produced or a link to hand on; [url] and [value] are the same
 * text.
 */
class UrlBuilder(@JvmField val kind: Int) {
    @JvmField
    var value: String? = null

    var url: String?
        get() = value
        set(text) {
            value = text
        }

    /** The text, or "" when none was set. */
    fun build(): String = value ?: ""
}
