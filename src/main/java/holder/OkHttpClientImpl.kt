/*
 * Holds an OkHttp client and rebuilds it whenever the timeouts change; callers that kept the
 * earlier client keep its old timeouts.
 */
package holder

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** [HttpClient] over OkHttp: timeouts are in milliseconds. */
class OkHttpClientImpl : HttpClient {
    private var userAgent: String? = null

    var client: OkHttpClient = OkHttpClient()
        private set

    fun setUserAgent(value: String) {
        userAgent = value
    }

    override fun setTimeouts(connectTimeout: Long, socketTimeout: Long) {
        // The socket timeout covers both reads and writes, and in OkHttp zero means no timeout.
        client = client.newBuilder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(socketTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(socketTimeout, TimeUnit.MILLISECONDS)
            .build()
    }
}
