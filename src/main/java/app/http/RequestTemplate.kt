package app.http

import java.net.URL

/** The body and the header logging of an upload request. */
interface RequestTemplate {
    fun toJson(): String

    fun logHeaders(url: URL, headers: HashMap<String, String>)
}
