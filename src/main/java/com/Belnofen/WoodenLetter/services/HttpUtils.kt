package com.Belnofen.WoodenLetter.services

import okhttp3.OkHttpClient

/** The app's shared HTTP client under the names that the member and report helpers use. */
object HttpUtils {
    @JvmStatic
    fun getClient(): OkHttpClient = HttpClientFactory.getClient()

    @JvmStatic
    fun getDefaultConfig(): OkHttpClient = getClient()
}
