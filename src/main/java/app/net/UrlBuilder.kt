package app.net

/** The server's answer to an info request: the response body, or null when none came back. */
class UrlBuilder(val kind: Int) {
    @JvmField
    var body: String? = null
}
