package http

import holder.HttpClient

/** [HttpClient] over HttpURLConnection, used when OkHttp can't be loaded; timeouts are in milliseconds. */
class UrlConnectionClient(val userAgent: String) : HttpClient {
    var connectTimeout = 0
        private set
    var socketTimeout = 0
        private set

    override fun setTimeouts(connectTimeout: Long, socketTimeout: Long) {
        this.connectTimeout = connectTimeout.toInt()
        this.socketTimeout = socketTimeout.toInt()
    }
}
