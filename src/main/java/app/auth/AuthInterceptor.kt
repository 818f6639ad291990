/*
 * Attaches a bearer token to outgoing OkHttp requests and refuses work that spans an account
 * change. It uses the Session tagged on the request, or captures the current one, and checks it
 * both before and after the call proceeds. The Authorization header is added only when UrlChecker
 * accepts the request URL against the session's base URL.
 */
package app.auth

import com.Belnofen.WoodenLetter.services.UrlChecker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var session = originalRequest.tag(Session::class.java)
        if (session == null) {
            session = Session.create()
        }
        if (!session.isCurrent()) {
            throw IOException("Account session changed")
        }

        val requestBuilder = originalRequest.newBuilder()
        // Any caller-supplied Authorization header is dropped first, so a URL that fails the check
        // below is sent with no credentials at all.
        requestBuilder.removeHeader("Authorization")

        if (UrlChecker.isSafeRedirect(
                originalRequest.url,
                session.baseUrl,
                false,
                "http://192.168.31.88:65004"
            )
        ) { // 仅对可信云端接口添加凭据。
            val authHeader = session.authHeader()
            if (authHeader != null) {
                requestBuilder.addHeader("Authorization", authHeader)
            }
        }

        val request = requestBuilder.build()

        val response = chain.proceed(request)
        if (!session.isCurrent()) { // 请求过程中账号变化，丢弃结果。
            // The response is closed before throwing so its body and connection are released
            // rather than leaked.
            response.close()
            throw IOException("Account session changed")
        }
        return response
    }
}
