/*
 * Restores a logged-in session from saved cookies by calling a token endpoint. Cookies are kept in
 * three places: an OkHttp persistent jar, a string list in the settings store, and a file in app
 * storage. loginByCookie builds a fresh client around a LoggedCookieJar. That jar copies each
 * non-empty batch of received cookies into the settings list. When the jar has nothing for a
 * request, it reads cookies back from that list or else from the file. Once a response is parsed,
 * the jar, file and list are cleared before success is checked.
 */
package com.Belnofen.WoodenLetter.activitys.user.util

import app.log.AppUtils
import app.math.PremiumConfigHelper
import com.Belnofen.WoodenLetter.model.CookieLoginDataModel
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

object ServiceCompat {

    private const val UNI_TOKEN_URL = "https://api.service.example/api/user/uni-token"
    const val COOKIE_LIST_KEY = "cookie_list_key"
    private val cookieFile: File = File(
        AppUtils.getContext().filesDir.absolutePath + "/cookie"
    )
    /**
     * Replaced on each createHttpClient call, so clearCookieJar only clears the jar of the latest
     * client.
     */
    private var cookieJar: PersistentCookieJar? = null

    private fun readCookieFile(): String? {
        return if (cookieFile.exists()) FileHelper.readText(cookieFile) else null
    }

    private fun deleteCookieFiles() {
        cookieFile.delete()
        SettingsStore.getInstance().putList(COOKIE_LIST_KEY, null)
    }

    private fun clearCookieJar() {
        cookieJar?.let {
            it.clearSession()
            it.clear()
        }
    }

    private fun createHttpClient(): OkHttpClient {
        cookieJar = LoggedCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(AppUtils.getContext())
        )
        return ApiClient.clientWithProxy(cookieJar!!)
    }

    private fun hasCookieFile(): Boolean = readCookieFile() != null

    private fun hasCookieListEntries(): Boolean {
        val list = SettingsStore.getInstance().getList<String>(COOKIE_LIST_KEY, null)
        // Entries marked "=deleteMe;" are ignored, so a list holding only such entries, or no list
        // at all, counts as having no cookies.
        return list?.any { !it.contains("=deleteMe;", false) } ?: false
    }

    fun hasCookies(): Boolean = hasCookieFile() || hasCookieListEntries()

    suspend fun loginByCookie(): Result<CookieLoginDataModel> {
        // The version is read before the request so that a session changed while the request runs
        // makes updateIfVersion reject this result.
        val generation = AccountCache.getVersion()
        return withContext(Dispatchers.IO) {
            val httpClient = createHttpClient()
            val call = httpClient.newCall(Request.Builder().url(UNI_TOKEN_URL).build())

            runCatching {
                val response = ResponseUtils.executeAsString(call)
                val loginModel = PremiumConfigHelper.fromJson(response, CookieLoginDataModel::class.java)

                // Stored cookies are wiped even when the response reports failure, so each parsed
                // attempt consumes them.
                clearCookieJar()
                deleteCookieFiles()

                if (!loginModel.isSuccess) throw Exception(loginModel.msg)

                if (!AccountCache.updateIfVersion(loginModel.result, generation)) {
                    // runCatching wraps this in a failed Result instead of letting it propagate.
                    throw CancellationException("Account session changed")
                }

                loginModel
            }
        }
    }

    class LoggedCookieJar(
        cache: SetCookieCache,
        persistor: SharedPrefsCookiePersistor
    ) : PersistentCookieJar(cache, persistor) {

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            super.saveFromResponse(url, cookies)
            // Empty batches leave the stored list alone; a non-empty batch replaces the whole list
            // with only this response's cookies.
            if (cookies.isNotEmpty()) {
                SettingsStore.getInstance()
                    .putList(COOKIE_LIST_KEY, cookies.map { it.toString() })
            }
        }

        // Falls back to the stored cookie list, then to the cookie file, when the jar is empty
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = super.loadForRequest(url)
            if (cookies.isNotEmpty()) return cookies

            val list = mutableListOf<Cookie>()
            val savedCookies = SettingsStore.getInstance()
                .getList<String>(COOKIE_LIST_KEY, null)
            if (!savedCookies.isNullOrEmpty()) {
                // Each stored entry is parsed as its own cookie.
                savedCookies.forEach { entry ->
                    Cookie.parse(url, entry)?.let { list.add(it) }
                }
            } else if (hasCookieFile()) {
                // The whole file content is parsed as a single cookie for this URL.
                Cookie.parse(url, readCookieFile().toString())?.let { list.add(it) }
            }

            return list
        }
    }
}
