package holder

/** The HTTP client that the open SDK's [TypedHolder] service holds: its timeouts are set from the config. */
interface HttpClient {
    fun setTimeouts(connectTimeout: Long, socketTimeout: Long)
}
